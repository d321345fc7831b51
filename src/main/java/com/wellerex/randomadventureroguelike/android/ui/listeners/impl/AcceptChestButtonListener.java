/*
 * Resolves the player's acceptance of a chest: it hands over the chest's item when the player can
 * take it, and its gold in any case, clearing those fields on the chest so they cannot be
 * collected twice. It then redraws the output, advances the game with a BACK option, and removes
 * the chest option once the chest is empty, closing the dialog last.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class AcceptChestButtonListener extends BaseOnClickListener {

    private Dialog dialog;

    private Chest chest;

    public AcceptChestButtonListener(GameActivity main, Dialog d, Chest c) {
        super(main);
        this.dialog = d;
        this.chest = c;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        Player player = getMain().getGame().getPlayer();

        // Three outcomes follow: the item is taken (with or without gold), the item is refused for
        // lack of room but the gold is still taken, or there is no item and only gold; gold is
        // never added when it is zero.
        if (chest.getItem() != null) {
            if (player.checkAddItem(chest.getItem())) {
                // The item is kept in a local before the chest slot is cleared, so the toast can
                // still describe it.
                Item i = chest.getItem();
                chest.setItem(null);
                if (chest.getGold() > 0) {
                    Sound.playGoldSound(getMain().getGame());
                    player.addGold(chest.getGold());
                    // The toast reads chest.getGold() before setGold(0) below; swapping the order
                    // would report 0 gold.
                    getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_obtained) +
                            " </font><font color=\"#FFD700\">" + chest.getGold() + "</font><font color=\"#FFFFFF\"> " + getMain().getString(R.string.text_gold) + " " +
                            getMain().getString(R.string.text_and) + " </font>" + i.toString(getMain()) +
                            "<font color=\"#FFFFFF\">!</font>");
                    chest.setGold(0);
                } else {
                    Sound.playGoldSound(getMain().getGame());
                    getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_obtained) + " </font>" +
                            i.toString(getMain()) + "<font color=\"#FFFFFF\">!</font>");
                }
            } else { // Not enough space for item
                // The item stays in the chest and only the gold is moved.
                if (chest.getGold() > 0) {
                    Sound.playGoldSound(getMain().getGame());
                    player.addGold(chest.getGold());
                    getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_obtained) +
                            " </font><font color=\"#FFD700\">" + chest.getGold() + "</font><font color=\"#FFFFFF\"> " + getMain().getString(R.string.text_gold) +
                            "<font color=\"#FFFFFF\">!</font></font>");
                    chest.setGold(0);
                }
            }

            getMain().clearOutput();
            getMain().printMiniMap(player);
            Printer.printLocation(getMain(), getMain().getGame().getLocation(), player);

        } else {
            if (chest.getGold() > 0) {
                Sound.playGoldSound(getMain().getGame());
                player.addGold(chest.getGold());
                getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_obtained) +
                        " </font><font color=\"#FFD700\">" + chest.getGold() + "</font><font color=\"#FFFFFF\">" +
                        getMain().getString(R.string.text_gold) + "<font color=\"#FFFFFF\">!</font></font>");
                chest.setGold(0);
            }
        }

        getMain().updatePlayerViews(player);
        getMain().clearOutput();
        getMain().printMiniMap(player);

        // The game advances with BACK before the emptiness check, and the option list is rebuilt
        // only when isEmpty returns true, so the CHEST option stays whenever it returns false.
        getMain().getGame().makeTurn(new Option(getMain(), OptionType.BACK));

        if (chest.isEmpty()) {
            getMain().getGame().removeOptionByType(OptionType.CHEST);
            getMain().setOptionsButtons(getMain().getGame().getOptionsList());
        }

        // The dialog is cancelled only after every game and view update above has run.
        dialog.cancel();
    }


}
