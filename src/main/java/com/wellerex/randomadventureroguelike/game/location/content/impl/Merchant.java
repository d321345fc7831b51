/*
 * Models a merchant that asks for a number of one stackable item type and pays a fixed amount of
 * gold for them. The constructor rolls the item type and amount, derives the gold from the current
 * level and builds the dialog once. On the first open the merchant is marked as found and added to
 * the player's merchant list. accept checks the player's stack, trades, and then removes the
 * merchant from that list, from the location and from the options, and raises the completed
 * counters. equals and hashCode let the list removal find the merchant by its island, item type,
 * coordinates and amount.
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
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

import timber.log.Timber;

/**
 * Merchant that gives gold in exchange for specific items.
 *
 */
public class Merchant extends LocationContent implements Serializable {
    /**
     * The item type the merchant asks for, chosen at random in the constructor.
     */
    private ItemType itemType;
    /**
     * How many of itemType the player must hold in a single stack.
     */
    private int itemAmount;
    /**
     * Gold paid out on a successful trade, fixed when the merchant is created.
     */
    private int goldGiven;
    private Coordinates coordinates;
    private String dialog;
    private String islandId;
    private String islandName = "";
    /**
     * false until the first open. It controls the "!" marker in print and stops the merchant being
     * added to the merchant list twice.
     */
    private boolean foundByPlayer = false;

    /**
     * Builds everything from random rolls and the current level, so two merchants created with the
     * same arguments will usually differ.
     */
    public Merchant(RARActivity activity, Coordinates coordinates, String islandName, int currentLevel, String islandId) {
        this.setContentType(LocationContentType.MERCHANT);

        this.itemType = RandomUtils.getRandomMerchantItemType();
        // The amount is the sum of two random rolls plus 1.
        this.itemAmount = RandomUtils.getRandomFive() + RandomUtils.getRandomThree() + 1;
        // The gold grows with the level and with the amount asked. Example: at level 2 with an
        // amount of 5, the merchant pays 60*2 + 22*5*2 = 120 + 220 = 340.
        this.goldGiven = (60 * currentLevel) + (22 * itemAmount * currentLevel);

        this.coordinates = coordinates;
        this.islandName = islandName;
        this.islandId = islandId;

        // The dialog is built once with the amount, item name and gold rolled above, so a later
        // setGoldGiven does not change the text unless setDialog is also called.
        dialog =
                "<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_merchant_001) + " " +
                "</font><font color=\"#00f0f0\">" +
                itemAmount +
                "</font><font color=\"#FFFFFF\"> x </font>" +
                itemType.getColor() +
                StringUtils.capitalize(
                        itemType.toString().toLowerCase(Locale.ENGLISH)
                ) +
                "</font>" +
                "<font color=\"#FFFFFF\">, </font>" +
                "<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_merchant_002) + " " +
                "</font>" +
                "<font color=\"#FFD700\">" +
                goldGiven +
                "</font>" +
                "<font color=\"#FFFFFF\"> " +
                activity.getString(R.string.text_merchant_003) +
                "</font>";
    }

    /**
     * Static, and does nothing to the trade when merchant is null, but still refreshes the views
     * and reprints in every case.
     */
    public static void accept(GameActivity activity, Merchant merchant) {
        Game game = activity.getGame();
        Player player = game.getPlayer();

        if (merchant != null) {
            // The stack check must pass before exchangeItemsForMoney, which relies on it.
            if (merchant.checkIfPlayerHasItems(player)) {
                Sound.playGoldSound(game);
                merchant.exchangeItemsForMoney(player);
                activity.updatePlayerViews(player);
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_obtained) +
                        " </font>" + "<font color=\"#FFD700\">"
                        + merchant.getGoldGiven() + "</font>" +
                        "<font color=\"#FFFFFF\"> " +
                        activity.getString(R.string.text_gold) +
                        "!</font>");

                // Failures in these removal steps are logged and swallowed. Removing the option,
                // refreshing the buttons and raising the island's counter below still run. If a
                // step before the player's counter throws, only the island's counter goes up.
                try {
                    // This removal finds the merchant through equals, which compares islandName,
                    // itemType, coordinates and itemAmount.
                    player.getMerchantList().remove(merchant);
                    player.getLocation().removeMerchant();
                    player.setMerchantsCompleted(player.getMerchantsCompleted() + 1);
                } catch (Exception exc) {
                    Timber.e(exc, "Error removing merchant!");
                }
                // Removes the merchant option so that the trade cannot be offered again at this
                // location.
                game.removeOptionByType(OptionType.MERCHANT);
                activity.setOptionsButtons(activity.getGame().getOptionsList());
                player.getIsland().setCompletedMerchants(player.getIsland().getCompletedMerchants() + 1);

            } else {
                Sound.playHitSound(game);
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_you_dont_have_the_wanted_items) +
                        "</font>");
            }
        }
        activity.updatePlayerViews();
        activity.reprint();
    }

    /**
     * Only a StackableItem of the wanted type counts, and its amount must be at least itemAmount.
     * Example: needing 5 with a stack of 4 gives false, and with a stack of 5 gives true. A
     * non-stackable item of that type also gives false.
     */
    public boolean checkIfPlayerHasItems(Player player) {
        boolean hasItems = false;

        Item playerItem = player.getItemByType(this.itemType);

        if (playerItem != null && playerItem instanceof StackableItem) {
            if (((StackableItem)playerItem).getAmount() >= this.itemAmount) {
                hasItems = true;
            }

        }

        Timber.i("CHECK: %s", hasItems);
        return hasItems;
    }

    @Override
    public boolean equals(Object o) {
        // Compares islandName, itemType, coordinates and itemAmount only. goldGiven, dialog,
        // islandId and foundByPlayer are ignored, so the flag change in open does not affect how
        // the merchant is found in the list.
        if (!(o instanceof Merchant))
            return false;

        if (o == this)
            return true;

        Merchant merchant = (Merchant) o;
        return new EqualsBuilder()
                .append(islandName, merchant.islandName)
                .append(itemType, merchant.itemType)
                .append(coordinates, merchant.coordinates)
                .append(itemAmount, merchant.itemAmount)
                .isEquals();
    }

    public void exchangeItemsForMoney(Player player) {
        // This passes a negative amount to reduce the stack. It relies on checkIfPlayerHasItems()
        // having passed first. When the remaining stack is zero or below, the item is removed.
        if (player.increaseItemAmountByType(this.itemType, -this.itemAmount) <= 0) {
            // Example: a stack of 7 traded for 5 keeps a stack of 2, while a stack of 5 drops to 0
            // and the item is removed.
            player.removeItemByType(this.itemType);
        }
        // Gold is paid after the items are taken, using the goldGiven value fixed in the
        // constructor.
        player.addGold(goldGiven);
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public String getDialog() {
        return dialog;
    }

    public int getGoldGiven() {
        return goldGiven;
    }

    public String getIslandId() {
        return islandId;
    }

    public String getIslandName() {
        return islandName;
    }

    /**
     * Hashes the same four fields as equals, so equal merchants produce equal hash codes in hashed
     * collections.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 31)
                .append(islandName)
                .append(itemType)
                .append(coordinates)
                .append(itemAmount)
                .toHashCode();
    }

    public boolean isFoundByPlayer() {
        return foundByPlayer;
    }

    /**
     * Adds the merchant to the player's merchant list only on the first open, guarded by the flag.
     * Every later open just shows the stored dialog again.
     */
    public void open(GameActivity activity, Player player) {
        if (!isFoundByPlayer()) {
            this.setFoundByPlayer(true);
            player.getMerchantList().add(this);
        }
        activity.getNavigator().openMerchantDialog(activity, dialog);
    }

    @Override
    public void print(GameActivity activity) {
        // Puts a yellow "!" in front of the sentence while the merchant has not yet been opened.
        activity.addText(
                (!foundByPlayer ? ("" + "<font color=\"#f0f000\">!</font> ")
                        : "") +
                        "<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_theres) +
                        StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" +
                        this.getContentType().getColor() +
                        activity.getString(R.string.text_merchant) +
                        "</font> <font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_merchant_working) +
                        "</font> <font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_here) +
                        "</font><font color=\"#FFFFFF\">.</font>");
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setDialog(String dialog) {
        this.dialog = dialog;
    }

    public void setFoundByPlayer(boolean foundByPlayer) {
        this.foundByPlayer = foundByPlayer;
    }

    public void setGoldGiven(int goldGiven) {
        this.goldGiven = goldGiven;
    }

    public void setIslandId(String islandId) {
        this.islandId = islandId;
    }

    public void setIslandName(String islandName) {
        this.islandName = islandName;
    }

    /**
     * Returns a fixed coloured label for every merchant, whatever its item or island.
     */
    @Override
    public String toString() {
        return("<font color=\"#00f0f0\">Merchant</font>");
    }
}
