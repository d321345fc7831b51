/*
 * Sells 15 more stash slots; the result data is not used. The price is 200 gold for each slot of
 * the new size. If the player has enough gold, the stash grows and the gold is taken; otherwise a
 * hit sound and a not-enough-gold message play. The stash view is shown again in both cases.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ResultManagerIncreaseStashCapacity implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        Player p = gameActivity.getGame().getPlayer();
        int newAmount = p.getStash().getSize() + 15;
        // Example: a stash of size 30 gives a new size of 45 and a price of 200 × 45 = 9000 gold.
        int newPrice = 200 * (p.getStash().getSize() + 15);
        // Having exactly the price is enough.
        if (p.getGold() >= newPrice) {
            Sound.playLevelUpSound(gameActivity.getGame());
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_increased_inventory_size_to) + "</font> <font color=\"#00ff00\">" + newAmount + "</font>");
            p.getStash().increaseSize(15);
            p.removeGold(newPrice);
        } else {
            Sound.playHitSound(gameActivity.getGame());
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_not_enough_gold) + "</font>");
        }
        // Runs whether or not the purchase succeeded.
        gameActivity.showStash(true);
    }
}
