/*
 * Describes a crafting recipe that the player buys in the craft shop and later uses. It holds a
 * name and a resulting item type, the resource types it needs, optional armor, weapon, tool or
 * potion kinds, a price, and a level that starts at 1 and is capped at 100 by increaseCraftLevel.
 * The open methods build HTML strings and pass them to the activity's navigator dialogs. acceptBuy
 * moves gold and the recipe from the shop to the player, and checkResourcesNeeded matches the
 * player's selected craft items against the needs and records the ore quality used.
 */
package com.wellerex.randomadventureroguelike.game.items;

import android.support.annotation.NonNull;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Craft implements Serializable {

    private String name;
    /**
     * Type of the crafted item; its color is used when displaying the craft.
     */
    private ItemType type;
    /**
     * List of the items needed to craft the item.
     */
    private List<ItemType> itemsNeeded;
    /**
     * List of the items to be used for the crafting.
     */
    private List<Item> itemsToUse;

    /**
     * Crafting stuff
     */
    private ArmorType armorType;
    private WeaponType weaponType;
    private ToolType toolType;
    private PotionType potionType;
    /**
     * Set by checkResourcesNeeded from the last ORE item matched, or through setOreQuality. It is
     * left out of equals and hashCode.
     */
    private OreType oreQuality;

    /**
     * Price in gold; both constructors set it to 250.
     */
    private int buyCost;
    private int craftLevel = 1;

    /**
     * Creates an empty recipe priced at 250, with both lists ready for use.
     */
    public Craft(String name, ItemType type) {
        this.name = name;
        this.type = type;

        this.itemsNeeded = new ArrayList<>();
        this.itemsToUse = new ArrayList<>();
        this.buyCost = 250;
    }

    /**
     * Potion variant. Unlike the other constructor it leaves itemsToUse null until setItemsToUse
     * is called.
     */
    public Craft(String name, ItemType type, PotionType potionType) {
        this.name = name;
        this.type = type;

        this.itemsNeeded = new ArrayList<>();
        this.buyCost = 250;
        this.potionType = potionType;
    }

    /**
     * Builds the resources-needed HTML for the info dialog, with one line per needed type: green
     * when the inventory holds a matching item, red otherwise. A type listed twice gets two lines,
     * but one item satisfies both, since each check rescans the whole inventory.
     */
    @NonNull
    private String getInfoString(GameActivity activity, Player player) {
        String info = "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_resources_needed) + ": </font><br/>";
        for ( ItemType item : getItemsNeeded() ) {
            boolean hasItem = false;
            for (Item i : player.getInventory().getItemList()) {
                if (i.getType().equals(item)) {
                    if ( !i.getType().equals(ItemType.FOOD) ) {
                        hasItem = true;
                        break;
                    } else {
                        // Food counts only when getDamageDone() is above zero, and its line shows
                        // the raw-food string instead of the enum name.
                        if ( ((Food)i).getDamageDone() > 0 ) {
                            hasItem = true;
                            break;
                        }
                    }
                }
            }
            String itemString = item.toString();
            if (item.equals(ItemType.FOOD)) {
                itemString = activity.getString(R.string.text_raw_food_caps);
            }
            if (hasItem) {
                info += "<br/><font color=\"#00ff00\">" + itemString + "</font>";
            } else {
                info += "<br/><font color=\"#ff0000\">" + itemString + "</font>";
            }
        }
        return info;
    }

    /**
     * With enough gold, it plays the sound and toast, takes buyCost gold, gives this recipe to the
     * player and removes it from the shop; otherwise only a not-enough-gold toast appears. For
     * example, 300 gold against a cost of 250 leaves 50.
     */
    public void acceptBuy(GameActivity activity) {
        Player player = activity.getGame().getPlayer();
        if (player.getGold() >= getBuyCost()) {
            Sound.playGoldReverseSound(activity.getGame());
            activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_bought) + " </font>" + this.toString() + "<font color=\"#FFFFFF\">!</font>");
            player.removeGold(this.getBuyCost());
            player.addCraft(this);
            activity.getGame().removeCraftFromCraftShop(this);
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_you_dont_have_enough_gold) +
                    "</font>");
        }

        // Runs in both outcomes, so the player views and the shop are redrawn after any attempt.
        activity.updatePlayerViews(player);
        activity.showCraftshop();
    }

    public void addResourceNeeded(ItemType resource) {
        itemsNeeded.add(resource);
    }

    /**
     * Each needed type counts once when any selected item matches it. Repeated types in
     * itemsNeeded need separate items, since each selected item is matched at most once.
     */
    public boolean checkResourcesNeeded(Player player) {
        int numberOfResources = itemsNeeded.size();

        int resourcesFound = 0;
        // Working copy, so removing matched items leaves the player's selection untouched.
        List<Item> available = new ArrayList<>(player.getItemsToCraft());

        for ( ItemType type : itemsNeeded ) {
            for ( int i = 0; i < available.size(); i++ ) {
                Item item = available.get(i);
                if (item.getType().equals(type)) {
                    // Removing by index is sound here because the loop breaks right after.
                    // Example: needed [FOOD, ORE] with selected [ORE, FOOD]. FOOD matches index 1
                    // and the copy becomes [ORE]; then ORE matches index 0, giving 2 of 2 and
                    // true.
                    available.remove(i);
                    resourcesFound++;
                    if (item.getType().equals(ItemType.ORE)) {
                        // Recorded even when the overall check later fails; with several ore
                        // needs, the last matched ore wins.
                        oreQuality = ((Ore)item).getOreType();
                    }
                    break;
                }
            }
        }

        // Extra selected items do not matter, and an empty itemsNeeded list gives 0 == 0, so the
        // result is true.
        return numberOfResources == resourcesFound;
    }

    /**
     * Compares every field except itemsToUse and oreQuality, the same fields that hashCode
     * combines, so the chosen ingredients and ore never affect equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Craft craft = (Craft) o;

        if (buyCost != craft.buyCost) return false;
        if (craftLevel != craft.craftLevel) return false;
        if (name != null ? !name.equals(craft.name) : craft.name != null) return false;
        if (type != craft.type) return false;
        if (itemsNeeded != null ? !itemsNeeded.equals(craft.itemsNeeded) : craft.itemsNeeded != null)
            return false;
        if (armorType != craft.armorType) return false;
        if (weaponType != craft.weaponType) return false;
        if (toolType != craft.toolType) return false;
        return potionType == craft.potionType;

    }

    public ArmorType getArmorType() {
        return armorType;
    }

    public int getBuyCost() {
        return buyCost;
    }

    public int getCraftLevel() {
        return craftLevel;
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
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (itemsNeeded != null ? itemsNeeded.hashCode() : 0);
        result = 31 * result + (armorType != null ? armorType.hashCode() : 0);
        result = 31 * result + (weaponType != null ? weaponType.hashCode() : 0);
        result = 31 * result + (toolType != null ? toolType.hashCode() : 0);
        result = 31 * result + (potionType != null ? potionType.hashCode() : 0);
        result = 31 * result + buyCost;
        result = 31 * result + craftLevel;
        return result;
    }

    /**
     * Adds amount and clamps only at the top: 98 plus 5 gives 100. A negative amount lowers the
     * level with no floor.
     */
    public void increaseCraftLevel(int amount) {
        this.craftLevel += amount;
        if ( this.craftLevel >= 100 ) {
            this.craftLevel = 100;
        }
    }

    /**
     * The message is the coloured recipe name followed by the localised cost text, the price in
     * gold colour and the localised gold word. The buy dialog receives it along with this craft.
     */
    public void openBuy(GameActivity activity) {
        String msg = this.toString()
                + "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_costs)
                + " </font><font color=\"#FFD700\">" + getBuyCost()
                + "</font><font color=\"#FFFFFF\"> " + activity.getString(R.string.text_gold) + ".</font>";
        activity.getNavigator().openBuyCraftDialog(activity, msg, this);
    }

    public void openCraftInfo(GameActivity activity) {
        String info = getInfoString(activity, activity.getGame().getPlayer());
        activity.getNavigator().openCraftInfoDialog(activity, info, this);
    }

    /**
     * Opens the screen where the player picks ingredients, passing this craft and the current
     * player.
     */
    public void openCraftIngredients(GameActivity activity) {
        activity.getNavigator().openCraftChooseIngredientsPrompterActivity(activity, this, activity.getGame().getPlayer());
    }

    public void setArmorType(ArmorType armorType) {
        this.armorType = armorType;
    }

    public void setBuyCost(int buyCost) {
        this.buyCost = buyCost;
    }

    /**
     * Sets the level directly, without the cap of 100 that increaseCraftLevel applies.
     */
    public void setCraftLevel(int craftLevel) {
        this.craftLevel = craftLevel;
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

    /**
     * The closing font tag after the name means getColor() is expected to open a font element. The
     * level follows in brackets, for example name [3].
     */
    @Override
    public String toString() {
        return this.type.getColor() + this.name + "</font><font color=\"#FFFFFF\"> [</font><font color=\"#00f0f0\">" + this.craftLevel + "</font><font color=\"#FFFFFF\">]</font>";
    }
}
