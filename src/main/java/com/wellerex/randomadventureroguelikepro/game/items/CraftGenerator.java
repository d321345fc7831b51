/*
 * Builds Craft recipes through static factories, one per craftable result. Each factory names the
 * result from a string resource, passes its ItemType (and, for potions, a PotionType) to the Craft
 * constructor, hands every entry of one class-level ingredient array to addResourceNeeded in array
 * order, and sets a buy cost. The ingredient arrays are the shared state: every call of a factory
 * reads the same array, so editing an array changes every craft built from it afterwards. The
 * typed overloads for armor, tools and weapons call the plain factory first, then set the subtype,
 * replace the name and set the cost again.
 */
package com.wellerex.randomadventureroguelikepro.game.items;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.PotionType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;

/**
 * All members are static and the class keeps no per-instance state; every factory call, typed or
 * plain, ends up constructing a fresh Craft.
 */
public class CraftGenerator {

    /**
     * Single-ingredient recipes such as this one, stringIngredients, glassBottle and plank turn
     * one raw resource into an intermediate item that the larger recipes below ask for.
     */
    public final static ItemType[] leatherIngredients = new ItemType[]{
            ItemType.SKIN,
    };
    public final static ItemType[] stringIngredients = new ItemType[]{
            ItemType.PLANT,
    };
    public final static ItemType[] glassBottle = new ItemType[]{
            ItemType.SAND
    };
    public final static ItemType[] plank = new ItemType[]{
            ItemType.WOOD,
    };
    /**
     * Read by createWeaponCraft; its contents match toolIngredients, but the arrays are separate,
     * so one recipe can be changed without touching the other.
     */
    public final static ItemType[] weaponNoBowIngredients = new ItemType[]{
            ItemType.WOOD,
            ItemType.ORE,
    };
    public final static ItemType[] armorIngredients = new ItemType[]{
            ItemType.LEATHER,
            ItemType.ORE,
    };
    public final static ItemType[] toolIngredients = new ItemType[]{
            ItemType.WOOD,
            ItemType.ORE,
    };
    /**
     * Three of the four entries are themselves craftable here (PLANK from WOOD, STRING from PLANT,
     * LEATHER from SKIN), so building a boat from raw resources first needs WOOD, PLANT and SKIN
     * turned into those items, plus a STICK.
     */
    public final static ItemType[] boatIngredients = new ItemType[]{
            ItemType.PLANK,
            ItemType.STRING,
            ItemType.STICK,
            ItemType.LEATHER,
    };
    /**
     * Every potion recipe ends with GLASSBOTTLE, which createGlassBottleCraft makes from SAND;
     * only the other entries differ from potion to potion.
     */
    public final static ItemType[] antidotePotion = new ItemType[]{
            ItemType.MUSHROOM,
            ItemType.PLANT,
            ItemType.GLASSBOTTLE,
    };
    public final static ItemType[] healPotion = new ItemType[]{
            ItemType.PLANT,
            ItemType.FOOD,
            ItemType.GLASSBOTTLE,
    };
    public final static ItemType[] manaPotion = new ItemType[]{
            ItemType.PLANT,
            ItemType.FISH,
            ItemType.GLASSBOTTLE,
    };
    public final static ItemType[] petPotion = new ItemType[]{
            ItemType.PLANT,
            ItemType.BONE,
            ItemType.GLASSBOTTLE,
    };
    public final static ItemType[] attackPotion = new ItemType[]{
            ItemType.ORE,
            ItemType.MUSHROOM,
            ItemType.GLASSBOTTLE,
    };
    public final static ItemType[] defensePotion = new ItemType[]{
            ItemType.ORE,
            ItemType.SKIN,
            ItemType.GLASSBOTTLE,
    };
    public final static ItemType[] speedPotion = new ItemType[]{
            ItemType.ORE,
            ItemType.PLANT,
            ItemType.GLASSBOTTLE,
    };
    public final static ItemType[] torch = new ItemType[]{
            ItemType.STICK,
            ItemType.COAL
    };
    public final static ItemType[] spiritSpell = new ItemType[]{
            ItemType.BONE,
            ItemType.RELIC,
            ItemType.GEM,
    };
    public final static ItemType[] spiritPotion = new ItemType[]{
            ItemType.GLASSBOTTLE,
            ItemType.SPIRITESSENCE
    };
    public final static ItemType[] deathPotion = new ItemType[]{
            ItemType.GLASSBOTTLE,
            ItemType.DEATHESSENCE
    };

    /**
     * The loop-and-cost pattern here repeats in every plain factory below; only the resource
     * string, ItemType, optional PotionType, array and cost change. At 125 this is the cheapest
     * potion: heal, mana and pet cost 250, and attack, defense and speed cost 750.
     */
    public static Craft createAntidotePotionCraft(RARActivity activity) {
        Craft craftItem = new Craft(activity.getString(R.string.text_antidote_potion), ItemType.POTION, PotionType.ANTIDOTE);
        for (ItemType itemType : antidotePotion) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(125);
        return craftItem;
    }

    /**
     * Builds the generic armor craft, then narrows it: for a type whose text reads "Helm", the
     * name becomes the armor resource text plus " - Helm". The cost is set to 500 again, the same
     * value the plain factory already set, so changing the armor price means changing both lines.
     */
    public static Craft createArmorCraft(GameActivity activity, ArmorType type) {
        Craft item = createArmorCraft(activity);
        item.setArmorType(type);
        item.setName(activity.getString(R.string.text_armor) + " - " + type.getText(activity));
        item.setBuyCost(500);
        return item;
    }

    /**
     * The plain armor craft carries no ArmorType; only the overload above sets one.
     */
    public static Craft createArmorCraft(RARActivity activity) {
        Craft craftItem =  new Craft(activity.getString(R.string.text_armor), ItemType.ARMOR);
        for (ItemType itemType : armorIngredients) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(500);
        return craftItem;
    }

    /**
     * The potion labelled as attack is built with PotionType.STRENGTH, so code matching on the
     * potion type for this craft must look for STRENGTH.
     */
    public static Craft createAttackPotionCraft(RARActivity activity) {
        Craft craftItem = new Craft(activity.getString(R.string.text_attack_potion), ItemType.POTION, PotionType.STRENGTH);
        for (ItemType itemType : attackPotion) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(750);
        return craftItem;
    }

    /**
     * At 1000 the boat shares the highest cost in this class with tools.
     */
    public static Craft createBoatCraft(RARActivity activity) {
        Craft craftItem = new Craft(activity.getString(R.string.text_item_boat), ItemType.BOAT);
        for (ItemType itemType : boatIngredients) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(1000);
        return craftItem;
    }

    public static Craft createDefensePotionCraft(RARActivity activity) {
        Craft craftItem = new Craft(activity.getString(R.string.text_defense_potion), ItemType.POTION, PotionType.DEFENSE);
        for (ItemType itemType : defensePotion) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(750);
        return craftItem;
    }

    /**
     * Costs are set per factory and not derived from ingredients: a bottle from one SAND costs
     * 400, more than the 125 antidote that consumes a bottle.
     */
    public static Craft createGlassBottleCraft(RARActivity activity) {
        Craft craftItem =  new Craft(activity.getString(R.string.text_item_glassbottle), ItemType.GLASSBOTTLE);
        for (ItemType itemType : glassBottle) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(400);
        return craftItem;
    }

    public static Craft createHealPotionCraft(RARActivity activity) {
        Craft craftItem = new Craft(activity.getString(R.string.text_heal_potion), ItemType.POTION, PotionType.HEAL);
        for (ItemType itemType : healPotion) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(250);
        return craftItem;
    }

    public static Craft createLeatherCraft(RARActivity activity) {
        Craft craftItem = new Craft(activity.getString(R.string.text_item_leather), ItemType.LEATHER);
        for (ItemType itemType : leatherIngredients) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(200);
        return craftItem;
    }

    public static Craft createManaPotionCraft(RARActivity activity) {
        Craft craftItem =  new Craft(activity.getString(R.string.text_mana_potion), ItemType.POTION, PotionType.MANA);
        for (ItemType itemType : manaPotion) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(250);
        return craftItem;
    }

    public static Craft createPetPotionCraft(RARActivity activity) {
        Craft craftItem = new Craft(activity.getString(R.string.text_pet_potion), ItemType.POTION, PotionType.PET);
        for (ItemType itemType : petPotion) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(250);
        return craftItem;
    }

    public static Craft createPlankCraft(RARActivity activity) {
        Craft craftItem = new Craft(activity.getString(R.string.text_item_plank), ItemType.PLANK);
        for (ItemType itemType : plank) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(150);
        return craftItem;
    }

    public static Craft createSpeedPotionCraft(RARActivity activity) {
        Craft craftItem =  new Craft(activity.getString(R.string.text_speed_potion), ItemType.POTION, PotionType.SPEED);
        for (ItemType itemType : speedPotion) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(750);
        return craftItem;
    }

    public static Craft createStringCraft(RARActivity activity) {
        Craft craftItem = new Craft(activity.getString(R.string.text_item_string), ItemType.STRING);
        for (ItemType itemType : stringIngredients) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(200);
        return craftItem;
    }

    /**
     * Takes GameActivity rather than RARActivity, so this and the typed tool overload need that
     * activity type.
     */
    public static Craft createToolCraft(GameActivity activity) {
        Craft craftItem = new Craft(activity.getString(R.string.text_tool), ItemType.TOOL);
        for (ItemType itemType : toolIngredients) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(1000);
        return craftItem;
    }

    /**
     * Same narrowing as the typed armor overload, using type.getText(activity) for the name suffix
     * and keeping the 1000 cost.
     */
    public static Craft createToolCraft(GameActivity activity, ToolType type) {
        Craft craftItem = createToolCraft(activity);
        craftItem.setToolType(type);
        craftItem.setName(activity.getString(R.string.text_tool) + " - " + type.getText(activity));
        craftItem.setBuyCost(1000);
        return craftItem;
    }

    public static Craft createTorchCraft(RARActivity activity) {
        Craft craftItem =  new Craft(activity.getString(R.string.text_item_torch), ItemType.TORCH);
        for (ItemType itemType : torch) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setBuyCost(400);
        return craftItem;
    }

    /**
     * The only factory that sets an ore quality; every weapon craft, typed or not, starts at
     * OreType.STONE because the typed overload builds on this one.
     */
    public static Craft createWeaponCraft(RARActivity activity) {
        Craft craftItem =  new Craft(activity.getString(R.string.text_weapon), ItemType.WEAPON);
        for (ItemType itemType : weaponNoBowIngredients) {
            craftItem.addResourceNeeded(itemType);
        }
        craftItem.setOreQuality(OreType.STONE);
        craftItem.setBuyCost(750);
        return craftItem;
    }

    /**
     * Unlike the armor and tool overloads, the name suffix comes from weaponType.toString()
     * instead of getText(activity).
     */
    public static Craft createWeaponCraft(RARActivity activity, WeaponType weaponType) {
        Craft craftItem = createWeaponCraft(activity);
        craftItem.setWeaponType(weaponType);
        craftItem.setName(activity.getString(R.string.text_weapon) + " - " + weaponType.toString());
        craftItem.setBuyCost(750);
        return craftItem;
    }
}
