/*
 * Picks up one item for the player from a pick-up dialog: if the player can take the item, it is
 * removed from the location's lists, the dialog is dismissed and the view reprinted. The player is
 * then either prompted for the next item, or the location's options are rebuilt once nothing is
 * left. When the item doesn't fit, only a no-space toast appears and the dialog stays open.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.options.Option;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class OnPickUpButtonListener extends BaseOnClickListener {

    private Player player;
    private Item item;

    private Option option;

    private Dialog dialog;

    public OnPickUpButtonListener(final GameActivity main, Player p, Item item, Dialog d) {
        super(main);
        this.player = p;
        this.item = item;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (player.checkAddItem(item)) {
            Sound.playPickupSound(getMain().getGame());
            // The item is removed from both the regular and the transient lists, so it is gone
            // whichever one held it.
            player.getLocation().getItems().remove(item);
            player.getLocation().getTransientItems().remove(item);
            dialog.dismiss();
            getMain().reprint();
            if (player.getLocation().getTransientItems().isEmpty() && player.getLocation().getItems().isEmpty()) {  // No hay items para recoger
                getMain().getGame().clearOptions();
                getMain().getGame().setOptions(player.getLocation());
                getMain().setOptionsButtons(getMain().getGame().getOptionsList());
            } else {
                // Sigo recogiendo items
                getMain().promptPickUp(player);
            }
        } else {
            // No hay espacio para el item la mochila
            getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_not_enough_space) + "</font>");
        }
    }

}
