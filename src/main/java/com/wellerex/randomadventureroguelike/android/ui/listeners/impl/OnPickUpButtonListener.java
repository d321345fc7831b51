/*
 * Picks up one item from the player's location when its button in the pick-up dialog is tapped. On
 * success the item leaves the location, the dialog closes and the screen is redrawn. After that,
 * either the location's options are rebuilt or the pick-up prompt is shown again for the remaining
 * items.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class OnPickUpButtonListener extends BaseOnClickListener {

    private Option option;
    private Player player;
    private Dialog dialog;
    private Item item;

    public OnPickUpButtonListener(GameActivity main, Player player, Item item,
            Dialog dialog) {
        super(main);
        this.player = player;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // checkAddItem decides whether the inventory can take the item; when it refuses, the
        // dialog stays open and only a not-enough-space toast is shown.
        if (player.checkAddItem(item)) {
            Sound.playPickupSound(getMain().getGame());
            // The item is removed from both the permanent and the transient item lists, which
            // covers whichever list holds it.
            player.getLocation().getItems().remove(item);
            player.getLocation().getTransientItems().remove(item);
            dialog.dismiss();
            getMain().reprint();

            // The location's options are rebuilt and shown only when both lists are empty;
            // otherwise promptPickUp reopens the choice for what is left.
            if (player.getLocation().getTransientItems().isEmpty()
                    && player.getLocation().getItems().isEmpty()) {
                getMain().getGame().clearOptions();
                getMain().getGame().setOptions(player.getLocation());
                getMain().setOptionsButtons(getMain().getGame().getOptionsList());
            } else {
                getMain().promptPickUp(player);
            }
        } else {
            getMain().makeToast(
                    "<font color=\"#FFFFFF\">"
                            + getMain().getString(R.string.text_not_enough_space)
                            + "</font>");
        }
    }
}
