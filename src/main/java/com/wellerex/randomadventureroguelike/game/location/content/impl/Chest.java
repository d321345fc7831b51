/*
 * Models a chest holding an optional item and an amount of gold. open builds the dialog text and
 * hands it to the navigator with take and cancel labels. The static accept then moves the contents
 * to the player, toasts what was obtained, redraws the output and spends a WAIT turn. Once nothing
 * is left, it removes the chest and its CHEST option. The chest is changed in place, so a partly
 * taken chest keeps what remains for the next visit.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Chest extends LocationContent implements Serializable {

    private static final long serialVersionUID = 1043139192722406455L;
    private Item item = null;
    private int gold = 0;

    /**
     * Gold and item are stored as given, so a chest built with zero gold and a null item is
     * already empty by isEmpty.
     */
    public Chest(int gold, Item item) {
        setContentType(LocationContentType.CHEST);
        this.gold = gold;
        this.item = item;
    }

    // TODO: Clean and refactor...
    public static void accept(final GameActivity activity, final Chest chest) {
        // Handles three cases: the player accepts the item (gold too, if any), the player refuses
        // it (gold only, the item stays), or there is no item (gold only). Example: 30 gold and an
        // item with a refusing bag gives the player 30 gold and zeroes the chest's gold but leaves
        // the item, so the chest is not empty and stays.
        final Game game = activity.getGame();
        final Player player = game.getPlayer();
        if (chest.getItem() != null) {
            // When checkAddItem returns true the item counts as taken, and the chest's reference
            // is cleared; the toast uses the saved local copy.
            if (player.checkAddItem(chest.getItem())) {
                final Item item = chest.getItem();
                chest.setItem(null);
                if (chest.getGold() > 0) {
                    Sound.playGoldSound(game);
                    player.addGold(chest.getGold());
                    activity.makeToast("<font color=\"#FFFFFF\">"
                            + activity.getString(R.string.text_obtained)
                            + " </font><font color=\"#FFD700\">"
                            + chest.getGold()
                            + "</font><font color=\"#FFFFFF\"> "
                            + activity.getString(R.string.text_gold) + " "
                            + activity.getString(R.string.text_and)
                            + " </font>"
                            + item.toString(activity)
                            + "<font color=\"#FFFFFF\">!</font>");
                    // Zeroing after the toast keeps the shown amount right and stops the same gold
                    // from being granted again.
                    chest.setGold(0);
                } else {
                    Sound.playGoldSound(game);
                    activity.makeToast("<font color=\"#FFFFFF\">"
                            + activity.getString(R.string.text_obtained)
                            + " </font>"
                            + item.toString(activity)
                            + "<font color=\"#FFFFFF\">!</font>");
                }
            } else {
                if (chest.getGold() > 0) {
                    Sound.playGoldSound(game);
                    player.addGold(chest.getGold());
                    activity.makeToast("<font color=\"#FFFFFF\">"
                            + activity.getString(R.string.text_obtained)
                            + " </font><font color=\"#FFD700\">"
                            + chest.getGold()
                            + "</font><font color=\"#FFFFFF\"> "
                            + activity.getString(R.string.text_gold)
                            + "<font color=\"#FFFFFF\">!</font></font>");
                    chest.setGold(0);
                }
            }
            // The location is reprinted only on the item branches; both paths clear and redraw
            // again below.
            activity.clearOutput();
            activity.printMiniMap(player);
            Printer.printLocation(activity, game.getLocation(), player);
        } else {
            if (chest.getGold() > 0) {
                Sound.playGoldSound(game);
                player.addGold(chest.getGold());
                activity.makeToast("<font color=\"#FFFFFF\">"
                        + activity.getString(R.string.text_obtained)
                        + " </font><font color=\"#FFD700\">"
                        + chest.getGold()
                        + "</font><font color=\"#FFFFFF\"> "
                        + activity.getString(R.string.text_gold)
                        + "</font><font color=\"#FFFFFF\">!</font>");
                chest.setGold(0);
            }
        }
        // The chest is removed from the location only once it is empty, so an item that could not
        // be taken stays in it.
        if (chest.isEmpty()) {
            game.getLocation().removeChest();
        }
        activity.updatePlayerViews(player);
        activity.clearOutput();
        activity.printMiniMap(player);

        //--- WAIT ---//
        game.makeTurn(new Option(activity, OptionType.WAIT));

        //-- If the chest is empty, remove option! --//
        if (chest.isEmpty()) {
            // This check runs after the WAIT turn and uses the same emptiness rule as the chest
            // removal above, so the chest and its option go away together.
            game.removeOptionByType(OptionType.CHEST);

            //-- Also reset option's buttons --//
            activity.setOptionsButtons(game.getOptionsList());
        }
    }

    /**
     * Shows the opening line first, then the item on its own line via its plain toString, then the
     * gold in gold colour. An empty chest shows only the opening line.
     */
    private String obtainChestString(final GameActivity activity) {
        StringBuilder chest = new StringBuilder(50);
        chest.append("<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_you_open_the_chest)
                + "</font><br/><br/>");
        if (getItem() != null) {
            chest.append(getItem() + "<br/>");
        }
        if (getGold() > 0) {
            chest.append("<font color=\"#FFD700\">"
                    + getGold()
                    + "</font><font color=\"#FFFFFF\"> "
                    + activity.getString(R.string.text_gold_caps));
        }
        return chest.toString();
    }

    /**
     * Items are compared by reference and gold by value, so two chests holding equal but distinct
     * item objects differ; the content type is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals = false;
        if (obj instanceof Chest) {
            Chest chest = (Chest) obj;
            if (chest.getItem() == getItem() && chest.getGold() == getGold()) {
                equals = true;
            }
        }
        return equals;
    }

    public int getGold() {
        return gold;
    }

    public Item getItem() {
        return item;
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(item).append(gold)
                .toHashCode();
    }

    /**
     * Zero or negative gold counts as no gold.
     */
    public boolean isEmpty() {
        return gold <= 0 && item == null;
    }

    public void open(final GameActivity activity) {
        final String chest = obtainChestString(activity);
        final String takeIt = activity.getString(R.string.text_take_it);
        final String cancel = activity.getString(R.string.text_cancel_capitalized);
        activity.getNavigator().openChestDialog(activity, chest, takeIt, cancel);
    }

    /**
     * Uses the localized chest label in place of the type name that the base print would show.
     */
    @Override
    public void print(final GameActivity activity) {
        activity.addText("<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_theres)
                + StringUtils.getAOrAn(getContentType().toString())
                + "</font>"
                + getContentType().getColor()
                + activity.getString(R.string.text_chest_capitalized)
                + "</font>"
                + " <font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_here)
                + "</font><font color=\"#FFFFFF\">.</font>");
    }

    public void setGold(final int gold) {
        this.gold = gold;
    }

    public void setItem(final Item item) {
        this.item = item;
    }

}
