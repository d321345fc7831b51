/*
 * Completes a craft purchase when the player confirms the buy dialog: it checks gold against the
 * craft's cost, and on success charges the gold, gives the craft to the player and takes it out of
 * the craft shop. Whatever the outcome, the dialog closes, the player views refresh and the craft
 * shop is shown again.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class AcceptBuyCraftButtonListener extends BaseOnClickListener {

    private Dialog dialog;

    private Craft craft;

    public AcceptBuyCraftButtonListener(GameActivity main, Dialog d, Craft c) {
        super(main);
        this.dialog = d;
        this.craft = c;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        Player player = getMain().getGame().getPlayer();

        // The comparison is inclusive, so exact funds are enough: with 50 gold and a cost of 50
        // the purchase goes through and leaves 0.
        if (player.getGold() >= craft.getBuyCost()) {
            Sound.playGoldReverseSound(getMain().getGame());
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_bought) +
                            " </font>" + craft.toString() + "<font color=\"#FFFFFF\">!</font>");
            player.removeGold(craft.getBuyCost());
            player.addCraft(craft);
            getMain().getGame().removeCraftFromCraftShop(craft);
        } else {
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        dialog.cancel();
        getMain().updatePlayerViews(player);
        getMain().showCraftshop();
    }


}
