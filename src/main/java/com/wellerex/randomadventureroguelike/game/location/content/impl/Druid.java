/*
 * A druid on an island asks for a stack of plants and gives a generated potion in return. The
 * constructor picks the wanted amount and fixes it into the dialog text. open marks the druid
 * found on the first visit and adds it to the player's druid list before showing the dialog.
 * accept checks the player's plant stack and performs the exchange. It then removes the druid from
 * that list, from the location and from the option buttons, and counts it as completed for both
 * the player and the island.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import timber.log.Timber;

public class Druid extends LocationContent implements Serializable {

    private Coordinates coordinates;
    private String islandName = "";
    private String islandId;
    /**
     * Fixed at construction; equals, hashCode, the dialog text and the plant check all depend on
     * it.
     */
    private final int itemAmount;
    private String dialog;
    private boolean foundByPlayer = false;

    public Druid(final RARActivity activity, final Coordinates coordinates, final String islandName, final String id) {
        setContentType(LocationContentType.DRUID);
        this.coordinates = coordinates;
        this.islandName = islandName;
        this.islandId = id;
        // Set to the getRandomFive roll plus five. The dialog text below is built from this value
        // once and stored.
        this.itemAmount = (RandomUtils.getRandomFive() + 5);
        //-- DIALOG STR --//
        dialog = "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_druid_001)
                + " </font><font color=\"#00f0f0\">"
                + itemAmount
                + "</font><font color=\"#FFFFFF\"> x </font>"
                + ItemType.PLANT.getColor()
                + activity.getString(R.string.text_item_plant)
                + "</font><font color=\"#FFFFFF\"> "
                + activity.getString(R.string.text_druid_002)
                + "</font> "
                + ItemType.POTION.getColor()
                + activity.getString(R.string.text_item_potion)
                + "</font><font color=\"#FFFFFF\">...</font>";
    }

    public static void accept(final GameActivity activity, final Druid druid) {
        final Game game = activity.getGame();
        final Player player = game.getPlayer();

        // On success the potion is announced through item.toString(activity), whether it went into
        // the bag or was dropped at the location.
        if (druid.checkIfPlayerHasItems(player)) {
            Sound.playGoldSound(game);
            final Item item = druid.exchangeItemsForPotion(activity, player);
            activity.updatePlayerViews(player);
            activity.makeToast("<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_obtained)
                    + " </font>"
                    + item.toString(activity) + "<font color=\"#FFFFFF\">!</font>");
            // List.remove matches through equals, so a druid with the same island name,
            // coordinates and amount is removed. If any step here throws, the error is logged, the
            // later steps in this block are skipped, and the code below still runs.
            try {
                player.getDruidList().remove(druid);
                player.getLocation().removeDruid();
                player.setDruidsCompleted(player.getDruidsCompleted() + 1);
            } catch (Exception ex) {
                Timber.e(ex, "Error removing druid!");
            }
            // Option removal and the island's completed count sit outside the try, so they happen
            // even when the player-side removal fails.
            game.removeOptionByType(OptionType.DRUID);
            activity.setOptionsButtons(activity.getGame().getOptionsList());

            //-- INCREASE DRUIDS COMPLETED ON ISLAND --//
            player.getIsland().setCompletedDruids(player.getIsland().getCompletedDruids() + 1);

        } else {
            // Nothing is taken on failure; the druid stays and can be accepted later.
            Sound.playHitSound(game);
            activity.makeToast("<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_you_dont_have_the_wanted_items)
                    + "</font>");
        }
    }

    /**
     * Only a StackableItem plant holding at least itemAmount counts. Example with 7 wanted: a
     * stack of 9 passes, a stack of 6 fails, and a non-stackable plant never passes.
     */
    public boolean checkIfPlayerHasItems(final Player player) {
        boolean hasItems = false;

        //-- Check plants --//
        final Item plant = player
                .getItemByType(ItemType.PLANT);
        if (plant != null) {
            if (plant instanceof StackableItem) {
                final StackableItem stackablePlant = (StackableItem) plant;
                if (stackablePlant.getAmount() >= itemAmount) {
                    hasItems = true;
                }
            }
        }
        Timber.i("CHECK: %s", Boolean.valueOf(hasItems));
        return hasItems;
    }

    /**
     * Equality uses only island name, coordinates and amount, leaving out islandId, dialog and the
     * found flag. A null argument already fails the type check before the identity check.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Druid)) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        Druid other = (Druid) obj;
        return new EqualsBuilder()
                .append(islandName, other.islandName)
                .append(coordinates, other.coordinates)
                .append(itemAmount, other.itemAmount)
                .isEquals();
    }

    /**
     * Subtracts the wanted amount from the plant stack by passing its negative. Example with 7
     * wanted: 9 plants leave 2 and the item stays, while exactly 7 leaves 0 and the plant item is
     * removed.
     */
    public Item exchangeItemsForPotion(final GameActivity activity, final Player player) {
        long longAmount = player.increaseItemAmountByType(ItemType.PLANT, -( itemAmount));
        if (longAmount <= 0) {
            player.removeItemByType(ItemType.PLANT);
        }
        // If the bag refuses the new potion, it is dropped as a visible item at the player's
        // location rather than lost.
        Item item = ItemGenerator.generatePotion(activity, null);
        if (!player.checkAddItem(item)) {
            player.getLocation().addVisibleItem(item);
        }
        return item;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getDialog() {
        return dialog;
    }

    public String getIslandId() {
        return islandId;
    }

    public String getIslandName() {
        return islandName;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    /**
     * Hashes the same three fields as equals, keeping the two consistent for list and set lookups.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 31)
                .append(islandName).append(coordinates)
                .append(itemAmount)
                .toHashCode();

    }

    public boolean isFoundByPlayer() {
        return foundByPlayer;
    }

    /**
     * The found flag guards the list add, so repeated visits do not add the druid twice.
     */
    public void open(final GameActivity activity, final Player player) {
        if (!isFoundByPlayer()) {
            setFoundByPlayer(true);
            player.getDruidList().add(this);
        }
        activity.getNavigator().openDruidDialog(activity, dialog);
    }

    @Override
    public void print(final GameActivity activity) {
        String text = "";

        //-- INDICATE IF IT HASN'T BEEN FOUND YET --//
        if (!foundByPlayer) {
            // The yellow exclamation mark marks a druid the player has not opened yet.
            text += "<font color=\"#f0f000\">!</font> ";
        }

        activity.addText(text
                + "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_theres)
                + StringUtils.getAOrAn(getContentType().toString())
                + "</font>"
                + getContentType().getColor()
                + activity.getString(R.string.text_druid)
                + "</font>"
                + " <font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_druid_working)
                + "</font>"
                + " <font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_here)
                + "</font><font color=\"#FFFFFF\">.</font>");
    }

    public void setCoordinates(final Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setDialog(final String dialog) {
        this.dialog = dialog;
    }

    public void setFoundByPlayer(final boolean foundByPlayer) {
        this.foundByPlayer = foundByPlayer;
    }

    public void setIslandId(final String islandId) {
        this.islandId = islandId;
    }

    public void setIslandName(final String islandName) {
        this.islandName = islandName;
    }

    /**
     * Returns fixed markup rather than the content-type name that the base toString gives.
     */
    @Override
    public String toString() {
        return "<font color=\"#00f0f0\">Merchant</font>";
    }
}
