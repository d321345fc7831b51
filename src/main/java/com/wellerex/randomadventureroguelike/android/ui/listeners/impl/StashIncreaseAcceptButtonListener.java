/*
 * Handles the accept button of the stash-upgrade dialog, using the cost given at construction. If
 * the player's gold covers it, the stash grows by 15, the cost is taken and the new size is saved;
 * otherwise a toast reports too little gold. Either way the dialog is cancelled and the stash
 * screen is shown again.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.entities.Player;

public class StashIncreaseAcceptButtonListener extends BaseOnClickListener {

    private Dialog dialog;
    private int stashIncreaseCost;

    public StashIncreaseAcceptButtonListener(GameActivity main, Dialog dialog, int stashIncreaseCost) {
        super(main);
        this.dialog = dialog;
        this.stashIncreaseCost = stashIncreaseCost;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Player player = getMain().getGame().getPlayer();
        if (player.getGold() >= this.stashIncreaseCost) {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_increased_the) + " "
                    + "</font><font color=\"#CC6600\">" + getMain().getString(R.string.text_stash)
                    + "</font><font color=\"#FFFFFF\"> " + getMain().getString(R.string.text_capacity) + "<font color=\"#FFFFFF\">!</font></font>");
            player.getStash().increaseSize(15);
            // Gold is taken by adding the negated cost: 200 gold and a cost of 50 leave 150.
            player.addGold(-this.stashIncreaseCost);
            // This runs after increaseSize, so the stored value is the enlarged size, saved
            // together with the game's current difficulty.
            getMain().getPreferencesManager().saveStashSize(player.getStash().getSize(), getMain().getGame().getDifficulty());
            getMain().updatePlayerViews(player);
        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        this.dialog.cancel();
        getMain().showStash(true);
    }

}
