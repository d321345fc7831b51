/*
 * Supplies random values to the rest of the game. It offers bounded integer helpers over
 * Math.random, most of them starting at 1, and builds names, island parameters, coordinates and
 * loot on top of them. ItemUtils relies on the exact ranges, such as 1–50 from getRandomFifty, so
 * changing an offset shifts its prices. No state is kept between calls.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.general.constants.L;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.NameGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Leather;
import com.wellerex.randomadventureroguelike.game.items.impl.Sand;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.items.impl.StringItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Wood;
import com.wellerex.randomadventureroguelike.game.location.Location;

import java.util.Arrays;
import java.util.List;

public class RandomUtils {

    /**
     * Returns 1 to max inclusive for a positive max, because the 1 is added after truncation.
     */
    public static int getRandom(int max) {
        return (int) (Math.random() * max) + 1;
    }

    /**
     * Returns min to max minus 1, so max itself never comes back; getRandom(3, 6) gives 3, 4 or 5.
     */
    public static int getRandom(int min, int max) {
        return min + (int) (Math.random() * (max - min));
    }

    /**
     * Builds the ore-tagged material name, then the localized slot word in white. NONE replaces
     * everything built so far with the plain "none" text.
     */
    public static String getRandomArmorName(Context context, ArmorType armorType, OreType oreType) {
        String color = ColorUtils.getOreColor(oreType);
        String armor = color + oreType.getText(context) + "</font><font color=\"#FFFFFF\">";
        switch (armorType) {
            case HEAD:
                armor = armor + " " + context.getString(R.string.text_armor_helmet);
                break;
            case BODY:
                armor = armor + " " + context.getString(R.string.text_armor_plate);
                break;
            case LEGS:
                armor = armor + " " + context.getString(R.string.text_armor_pants);
                break;
            case HANDS:
                armor = armor + " " + context.getString(R.string.text_armor_gloves);
                break;
            case FEET:
                armor = armor + " " + context.getString(R.string.text_armor_boots);
                break;
            case NECK:
                armor = armor + " " + context.getString(R.string.text_armor_amulet);
                break;
            case RING:
                armor = armor + " " + context.getString(R.string.text_ring);
                break;
            case NONE:
                armor = context.getString(R.string.text_none);
                break;
        }
        return armor + "</font>";
    }

    public static int getRandomBackpackSize(int baseBackpackSize) {
        // Evaluates as base * k / 100 + 10 with k from 0 to 49. Base 20 and k 30 give 600 / 100 +
        // 10 = 16.
        return baseBackpackSize * (int) (Math.random() * 50) / 100 + 10;
    }

    public static boolean getRandomBoolean() {
        // True slightly under half the time, since a draw of exactly 0.5 maps to false.
        return (Math.random() > 0.5) ? true : false;
    }

    /**
     * x runs from 0 to width minus 1 and y from 0 to height minus 1; a null island gives the
     * origin.
     */
    public static Coordinates getRandomCoordinatesInIsland(Island island) {
        Coordinates c = new Coordinates(0, 0);
        if (island != null) {
            c = new Coordinates((int) (Math.random() * island.getWidth()), (int) (Math.random() * island.getHeight()));
        }
        return c;
    }

    /**
     * Ranges over 1–50.
     */
    public static int getRandomFifty() {
        return (int) (Math.random() * 50) + 1;
    }

    /**
     * Ranges over 1–5.
     */
    public static int getRandomFive() {
        return (int) (Math.random() * 5) + 1;
    }

    /**
     * Two 1–50 draws give 2–100, favoring middle values.
     */
    public static int getRandomHealPotionAmount() {
        return getRandomFifty() + getRandomFifty();
    }

    /**
     * Ranges over 1–100.
     */
    public static int getRandomHundred() {
        return (int) (Math.random() * 100) + 1;
    }

    /**
     * Two 1–5 draws give 2–10.
     */
    public static int getRandomIncreasePotionAmount() {
        return getRandomFive() + getRandomFive();
    }

    public static int getRandomIslandMaxMonsterLevel(int minMonsterLevel) {
        // Adds 0, 1 or 2 to the minimum and caps the result at 100.
        int maxMonsterLevel = (int) (minMonsterLevel + (Math.random() * 3));
        if (maxMonsterLevel > 100) {
            maxMonsterLevel = 100;
        }
        return maxMonsterLevel;
    }

    public static int getRandomIslandMinMonsterLevel(int islandMapTileLevel) {
        // Subtracts a value in [0, 5) and truncates toward zero, so tile level 10 gives 5–10.
        // There is no lower clamp here, so small tile levels can yield 0 or negatives.
        return (int) (islandMapTileLevel - (Math.random() * 5));
    }

    public static String getRandomIslandName() {
        // Passes 4–10 to the generator: three 1–3 draws plus 1.
        return NameGenerator.generateName(getRandomThree() + getRandomThree() + getRandomThree() + 1);
    }

    public static int getRandomIslandSize() {
        // Three 1–5 draws sum to 3–15. Sums outside 5–6 are redrawn once as 4 plus 1–5 and capped
        // at 7, so the size is always 5, 6 or 7.
        int size = getRandomFive() + getRandomFive() + getRandomFive();
        if (size <= 4 || size >= 7) {
            size = 4 + getRandomFive();
        }
        if (size > 7) {
            size = 7;
        }
        return size;
    }

    public static Item getRandomItem(GameActivity gameActivity, Location location, int level) {
        Item item = null;
        // Draws 0–6 on 7 of 15 first draws, which go on to the item table; the other draws give a
        // stick.
        int rnd = (int) (Math.random() * 15);
        if (rnd < 7) {
            // The second draw runs 0–14: 0–3 armor, 4 tool, 5 ore, 6–7 weapon, 8 string, 9 wood,
            // 10 leather, 11 heal potion, 12 sand, 13 ring and 14 stick. Armor is therefore four
            // times as likely as a tool.
            rnd = (int) (Math.random() * 15);
            if (rnd < 4) {
                item = new Armor(gameActivity, level, OreType.getOreTypeByLevel(level), ArmorType.randomArmorType());
            } else if (rnd < 5) {
                item = ItemGenerator.generateRandomTool(gameActivity, level);
            } else if (rnd < 6) {
                item = ItemGenerator.generateRandomOre(gameActivity, level);
            } else if (rnd < 8) {
                item = ItemGenerator.generateRandomWeapon(gameActivity, level);
            } else if (rnd < 9) {
                item = new StringItem(gameActivity);
            } else if (rnd < 10) {
                item = new Wood(gameActivity);
            } else if (rnd < 11) {
                item = new Leather(gameActivity);
            } else if (rnd < 12) {
                item = ItemGenerator.generatePotion(gameActivity, PotionType.HEAL);
            } else if (rnd < 13) {
                item = new Sand(gameActivity);
            } else if (rnd < 14) {
                item = new Armor(gameActivity, level, OreType.getOreTypeByLevel(level), ArmorType.RING);
            } else {
                item = new Stick(gameActivity);
            }
        } else {
            item = new Stick(gameActivity);
        }
        return item;
    }

    public static int getRandomManaPotionAmount() {
        return getRandomFifty() + getRandomFifty();
    }

    public static ItemType getRandomMerchantItemType() {
        List<ItemType> list = Arrays.asList(
                ItemType.LEATHER,
                ItemType.STRING,
                ItemType.PLANK);
        // Each of the three types is equally likely, and the index stays below size because
        // Math.random is below 1.
        return list.get((int) (Math.random() * list.size()));
    }

    public static int getRandomPlantId() {
        // Returns 0 to length minus 1, an index into PLANTS_NAMES.
        return (int) (Math.random() * Plants.PLANTS_NAMES.length);
    }

    public static String getRandomQuestItemName(GameActivity gameActivity) {
        // Picks a string resource id uniformly from L.QUEST_ITEMS_NAMES and resolves it through
        // the activity.
        return gameActivity.getString(L.QUEST_ITEMS_NAMES[(int) (Math.random() * L.QUEST_ITEMS_NAMES.length)]);
    }

    public static int getRandomTen() {
        return (int) (Math.random() * 10) + 1;
    }

    public static int getRandomThousand() {
        // Ranges over 0–999; unlike the other helpers it starts at 0.
        return (int) (Math.random() * 1000);
    }

    public static int getRandomThree() {
        return (int) (Math.random() * 3) + 1;
    }

    public static String getRandomToRescueString(GameActivity gameActivity) {
        return gameActivity.getString(L.QUEST_RESCUE_NAMES[(int) (Math.random() * L.QUEST_RESCUE_NAMES.length)]);
    }

    public static int getRandomTwenty() {
        // Ranges over 1–20; wrapping the whole sum in the cast gives the same range as the sibling
        // helpers.
        return (int) (Math.random() * 20 + 1);
    }

    public static int getRandomTwo() {
        return (int) (Math.random() * 2) + 1;
    }

    public static String getRandomVillagerDialog(Context context) {
        // Uses the same uniform resource pick as the quest names, drawing from DIALOG_LIST through
        // any Context.
        return context.getString(L.DIALOG_LIST[(int) (Math.random() * L.DIALOG_LIST.length)]);
    }

    public static String getRandomVillagerName() {
        // Passes 3–9 to the generator: 1–3 plus 1–5 plus 1.
        return NameGenerator.generateName(getRandomThree() + getRandomFive() + 1);
    }

}
