/*
 * Represents a crafting recipe that the player buys from the craft shop and later uses. It carries
 * a display name, the ItemType it produces, a list of ingredient ItemTypes, a gold price and
 * optional armor, ore, tool, potion and weapon sub-types. openBuy sends this object to a prompt
 * screen, and acceptBuy then charges gold and moves the recipe from the shop to the player.
 * checkResourcesNeeded tests the player's chosen items against the ingredient list, and
 * removePlayerCraftItems consumes them; both record the ore type of a matched ore.
 */
package com.wellerex.randomadventureroguelikepro.game.items;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.CraftChooseIngredientsPrompterActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.PotionType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Food;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Ore;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Craft implements Serializable {

    private static final long serialVersionUID = -44810452814702022L;
    private static final String TAG = Craft.class.getSimpleName();

    private String name;
    private ItemType type;
    /**
     * One entry per required ingredient, filled by addResourceNeeded. Both checking and
     * consumption walk this list in order.
     */
    private List<ItemType> itemsNeeded;
    private List<Item> itemsToUse;
    private int buyCost;

    // Types
    private ArmorType armorType;
    /**
     * Set by no constructor. checkResourcesNeeded and removePlayerCraftItems overwrite it with the
     * type of the ore they match, so it reflects the most recent call.
     */
    private OreType oreQuality;
    private ToolType toolType;
    private PotionType potionType;
    private WeaponType weaponType;

    public Craft(String name, ItemType type) {
        this.name = name;
        this.type = type;
        this.itemsNeeded = new ArrayList<ItemType>();
        this.itemsToUse = new ArrayList<Item>();
        // DEFAULT:
        this.buyCost = 250;
    }

    public Craft(String name, ItemType type, int buyCost) {
        this(name, type);
        this.buyCost = buyCost;
    }

    public Craft(String name, ItemType type, PotionType potionType) {
        this.name = name;
        this.type = type;
        this.itemsNeeded = new ArrayList<ItemType>();
        this.buyCost = 250;
        this.potionType = potionType;
    }

    @NonNull
    private String getInfoString(GameActivity activity, Player player) {
        String text = "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_resources_needed) + ": </font><br/>";
        for (ItemType resource : getItemsNeeded()) {
            boolean playerHasResource = false;
            for (Item item : player.getInventory()) {
                // The search stops at the first inventory item that satisfies the need. Cooked
                // food does not count, so the search goes on to later items.
                if (item.getType().equals(resource)) {
                    // Food only counts while it is still raw
                    if (item.getType().equals(ItemType.FOOD)) {
                        // For example, a food item whose getDamageDone() is 0, followed by one
                        // whose value is 5: the first is skipped and the second turns the line
                        // green.
                        if (((Food) item).getDamageDone() > 0)
                            playerHasResource = true;
                    } else {
                        playerHasResource = true;
                    }
                    if (playerHasResource)
                        break;
                }
            }
            // Each needed type gets its own line even when repeated, and a food need is shown with
            // the raw-food label instead of the enum name.
            String resourceName = resource.toString();
            if (resource.equals(ItemType.FOOD))
                resourceName = activity.getString(R.string.text_raw_food_caps);
            if (playerHasResource)
                text += "<br/><font color=\"#00ff00\">" + resourceName + "</font>";
            else
                text += "<br/><font color=\"#ff0000\">" + resourceName + "</font>";
        }
        return text;
    }

    public void acceptBuy(GameActivity activity) {
        Player player = activity.getGame().getPlayer();
        // A player with exactly the price can buy: 250 gold against a 250 cost passes and leaves
        // 0.
        if (player.getGold() >= this.getBuyCost()) {
            Sound.playGoldReverseSound(activity.getGame());
            activity.makeToast("<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_bought)
                    + " </font>" + this.toString() + "<font color=\"#FFFFFF\">!</font>");
            player.removeGold(this.getBuyCost());
            player.addCraft(this);
            activity.getGame().removeCraftFromCraftShop(this);
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">"
                    + activity.getString(R.string.text_you_dont_have_enough_gold)
                    + "</font>");
        }
        // Runs on both outcomes, so the status output is refreshed and the craft shop is reopened
        // even when the purchase was refused.
        activity.updatePlayerStatusOutput(player);
        activity.showCraftshop();
    }

    public void addResourceNeeded(ItemType type) {
        this.itemsNeeded.add(type);
    }

    /**
     * Counts how many needed types, taken in order, have at least one item of that type in
     * player.getItemsToCraft(), and succeeds only when every need found a match. For example,
     * needs [ORE, FOOD] with only an ore chosen give numHave 1 against numNeeded 2, so the result
     * is false. An empty needs list gives 0 == 0 and returns true.
     */
    public boolean checkResourcesNeeded(Player player) {
        Log.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>");
        Log.i(TAG, ">> checkResourcesNeeded >>");
        Log.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>");
        boolean success = false;
        int numNeeded = itemsNeeded.size();
        int numHave = 0;
        for (ItemType resourceNeed : itemsNeeded) {
            for (Item item : player.getItemsToCraft()) {
                if (item.getType().equals(resourceNeed)) {
                    Log.i(TAG, ">>>> numHave increased!");
                    numHave++;
                    // Checking also stores the matched ore's type, so a later getOreQuality call
                    // returns the ore the player picked.
                    if (item.getType().equals(ItemType.ORE))
                        oreQuality = ((Ore) item).getOreType();
                    // Only the first matching item counts, so numHave rises by at most one per
                    // need.
                    break;
                }
            }
        }
        Log.i(TAG, ">>>>>>");
        Log.i(TAG, ">>>> numNeeded: " + numNeeded);
        Log.i(TAG, ">>>> numHave: " + numHave);
        Log.i(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        if (numNeeded == numHave)
            success = true;
        return success;
    }

    @Override
    public boolean equals(Object other) {
        // Two crafts are equal when their names match ignoring case; type, price and ingredients
        // are not compared.
        return (other instanceof Craft) && (((Craft) other).getName().equalsIgnoreCase(this.getName()));
    }

    public ArmorType getArmorType() {
        return armorType;
    }

    public int getBuyCost() {
        return buyCost;
    }

    public List<ItemType> getItemsNeeded() {
        return itemsNeeded;
    }

    public List<Item> getItemsToUse() {
        return itemsToUse;
    }

    public String getName() {
        return name;
    }

    public OreType getOreQuality() {
        return oreQuality;
    }

    public PotionType getPotionType() {
        return potionType;
    }

    public ToolType getToolType() {
        return toolType;
    }

    public ItemType getType() {
        return type;
    }

    public WeaponType getWeaponType() {
        return weaponType;
    }

    @Override
    public int hashCode() {
        // Hashes only the name, with 17 and 31 as the builder's starting and multiplier values.
        return new HashCodeBuilder(17, 31).append(this.getName()).toHashCode();
    }

    public void openBuy(GameActivity activity) {
        String text = toString() + "<font color=\"#FFFFFF\"> "
                + activity.getString(R.string.text_costs)
                + " </font><font color=\"#FFD700\">" + getBuyCost()
                + "</font><font color=\"#FFFFFF\"> "
                + activity.getString(R.string.text_gold) + ".</font>";
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("cancel",
                activity.getString(R.string.text_cancel_capitalized));
        intent.putExtra("title", activity.getString(R.string.text_buy_craft));
        intent.putExtra("cancelable", true);
        // The whole craft travels as a Serializable extra under extraCraft, and 21 is the request
        // code given to activity.open.
        intent.putExtra("extraCraft", this);
        activity.open(intent, 21);
    }

    public void openCraftInfo(GameActivity activity) {
        Player player = activity.getGame().getPlayer();
        String text = getInfoString(activity, player);
        Intent intent = new Intent(activity, PrompterBaseActivity.class);
        intent.putExtra("text", text);
        intent.putExtra("accept", activity.getString(R.string.text_ok));
        intent.putExtra("title", this.getType().getColor() + getName() + "</font>");
        intent.putExtra("cancelable", false);
        // Unlike openBuy, no cancel label is supplied and cancelable is false, so the prompt
        // offers only OK; its request code is 19.
        activity.open(intent, 19);
    }

    public void openCraftIngredients(GameActivity activity) {
        Intent intent = new Intent(activity, CraftChooseIngredientsPrompterActivity.class);
        // Both this craft and the current player are passed to the ingredient chooser as extras,
        // with request code 30.
        intent.putExtra("craft", this);
        intent.putExtra("player", activity.getGame().getPlayer());
        activity.open(intent, 30);
    }

    /**
     * Matches against the itemsNeeded argument, not the field. Matches are gathered first and
     * removed in a second loop, so nothing is removed while player.getItemsToCraft() is still
     * being walked.
     */
    public void removePlayerCraftItems(Player player, List<ItemType> itemsNeeded) {
        Log.d(TAG, ">> removePlayerCraftItems <<");
        List<Item> playerItemsToRemove = new ArrayList<Item>();
        for (ItemType ingredient : itemsNeeded) {
            for (Item item : player.getItemsToCraft()) {
                if (item.getType().equals(ingredient)) {
                    if (item.getType().equals(ItemType.ORE))
                        this.oreQuality = ((Ore) item).getOreType();
                    Log.d(TAG, ">>>> adding item to remove...");
                    playerItemsToRemove.add(item);
                    break;
                }
            }
        }
        for (Item itemToRemove : playerItemsToRemove) {
            Log.d(TAG, ">>>> Removing item from player...");
            player.removeItem(itemToRemove);
        }
    }

    public void setArmorType(ArmorType armorType) {
        this.armorType = armorType;
    }

    public void setBuyCost(int buyCost) {
        this.buyCost = buyCost;
    }

    public void setItemsNeeded(List<ItemType> itemsNeeded) {
        this.itemsNeeded = itemsNeeded;
    }

    public void setItemsToUse(List<Item> itemsToUse) {
        this.itemsToUse = itemsToUse;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOreQuality(OreType oreQuality) {
        this.oreQuality = oreQuality;
    }

    public void setPotionType(PotionType potionType) {
        this.potionType = potionType;
    }

    public void setToolType(ToolType toolType) {
        this.toolType = toolType;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public void setWeaponType(WeaponType weaponType) {
        this.weaponType = weaponType;
    }

    @Override
    public String toString() {
        // Puts the type's colour markup before the name and closes the font tag after it, so the
        // result is HTML used in toasts and prompt text.
        return type.getColor() + name + "</font>";
    }
}
