/*
 * Buys an item from the shop at the player's current location, at a price set by the shop. The
 * player needs enough gold and a successful checkAddItem. Then gold moves from player to shop, the
 * item leaves the shop's stock and a bought toast is shown. Each failure shows its own toast
 * instead. On every path the shop's buy view is shown again so it reflects the new gold and stock.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserBuy implements ItemUser {

    private static final String TAG = ItemUserBuy.class.getSimpleName();

    @Override
    public void use(GameActivity gameActivity, Item item) {
        Game game = gameActivity.getGame();
        Player player = game.getPlayer();
        Shop shop = game.getLocation().getShop();
        // The price comes from the shop, unlike the other buy handlers, which charge
        // item.getBuyPrice(). The same value is charged to the player, credited to the shop and
        // shown in the toast.
        int goldGiven = shop.getBuyPrice(item);
        if (player.getGold() >= goldGiven) {
            // Gold changes hands only when checkAddItem returns true. If there is no room, no gold
            // or stock changes at all.
            if (player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                player.removeGold(goldGiven);
                // The item is taken out of the shop's stock and the shop is paid only after the
                // player has been charged, so both sides change together within this branch.
                shop.removeItem(item);
                shop.addGold(goldGiven);
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_bought) +
                        " </font>" + item.toString(gameActivity) + " <font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.text_for) + " </font><font color=\"#FFD700\">" +
                        goldGiven + "</font> <font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_gold) +
                        ".</font>");
            } else {
                gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.you_dont_have_enough_space) + "</font>");
            }
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                    gameActivity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        gameActivity.showShop(OptionType.BUY);
    }
}
