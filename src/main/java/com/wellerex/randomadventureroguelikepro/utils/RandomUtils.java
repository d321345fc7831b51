/*
 * Static helpers built on Math.random that roll the random numbers, names, coordinates, items and
 * picks from resource-string tables used when building the game world. Most integer helpers scale
 * a value in [0, 1), truncate it, and add 1, so their results start at 1. Several helpers combine
 * smaller rolls, such as the potion amounts, the island size and the monster level limits. The
 * helpers that return text look up Android string resources through the GameActivity passed in,
 * and the armor name comes back as HTML font markup.
 */
package com.wellerex.randomadventureroguelikepro.utils;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.PotionType;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Leather;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Relic;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Sand;
import com.wellerex.randomadventureroguelikepro.game.items.impl.StringItem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Wood;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.general.constants.L;
import com.wellerex.randomadventureroguelikepro.general.constants.Plants;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.generators.NameGenerator;

import java.util.Arrays;
import java.util.List;

public class RandomUtils {

    /**
     * Returns 1 to range for a positive range, because the truncated product is 0 to range minus
     * 1; for example, range 6 and a roll of 0.99 give 5 + 1 = 6.
     */
    public static int getRandom(int range) {
        return (int) (Math.random() * range) + 1;
    }

    /**
     * @param ore Ore of the armor.
     * @return Full Armor name.
     */
    public static String getRandomArmorName(GameActivity gameActivity, ArmorType type, OreType ore) {

        // Builds HTML: the ore text is wrapped in the ore colour, then a white font is opened for
        // the slot word and closed at the return; all three ring slots share one word, and NONE
        // replaces the whole string with the "none" text.
        String name = "";
        name += ColorUtils.getOreColor(ore) + ore.getText(gameActivity) + "</font>";
        name += "<font color=\"#FFFFFF\">";

        switch (type) {
            case BODY:
                name += " " + gameActivity.getString(R.string.text_armor_plate);
                break;
            case FEET:
                name += " " + gameActivity.getString(R.string.text_armor_boots);
                break;
            case LEFT_RING:
                name += " " + gameActivity.getString(R.string.text_ring);
                break;
            case RIGHT_RING:
                name += " " + gameActivity.getString(R.string.text_ring);
                break;
            case RING:
                name += " " + gameActivity.getString(R.string.text_ring);
                break;
            case HANDS:
                name += " " + gameActivity.getString(R.string.text_armor_gloves);
                break;
            case HEAD:
                name += " " + gameActivity.getString(R.string.text_armor_helmet);
                break;
            case LEGS:
                name += " " + gameActivity.getString(R.string.text_armor_pants);
                break;
            case NECK:
                name += " " + gameActivity.getString(R.string.text_armor_amulet);
                break;
            case NONE:
                name = gameActivity.getString(R.string.text_none);
                break;
            default:
                break;
        }

        return name + "</font>";
    }

    /**
     * 5 plus a random percentage (0 to 29) of the given value.
     */
    public static int getRandomBackpackSize(int random) {
        // Multiplies before dividing so the integer percentage is not lost; for example, random 40
        // and a roll of 25 give 40 * 25 / 100 + 5 = 15.
        return (random * ((int) (Math.random() * 30)) / 100) + 5;
    }

    public static boolean getRandomBoolean() {
        return Math.random() > 0.5;
    }

    /**
     * A null island yields (0, 0); otherwise x runs from 0 to width minus 1 and y from 0 to height
     * minus 1.
     */
    public static Coordinates getRandomCoordinatesInIsland(Island island) {
        Coordinates coordinates = new Coordinates(0, 0);
        if (island != null) {
            int x = (int) (Math.random() * island.getWidth());
            int y = (int) (Math.random() * island.getHeight());
            coordinates = new Coordinates(x, y);
        }
        return coordinates;
    }

    public static int getRandomFifty() {
        return (int) (Math.random() * 50) + 1;

    }

    public static int getRandomFive() {
        return (int) (Math.random() * 5) + 1;
    }

    /**
     * The sum of two rolls of 1 to 50 gives 2 to 100, with middle values more likely than the
     * extremes.
     */
    public static int getRandomHealPotionAmount() {
        return getRandomFifty() + getRandomFifty();
    }

    public static int getRandomHundred() {
        return (int) (Math.random() * 100) + 1;
    }

    /**
     * @return From 2 to 10.
     */
    public static int getRandomIncreasePotionAmount() {
        return getRandomFive() + getRandomFive();
    }

    /**
     * @param playerLevel Player level.
     * @return Max monster level, up to 2 levels over the player, capped at 100.
     */
    public static int getRandomIslandMaxMonsterLevel(int playerLevel) {
        // The cast truncates, so the result is the player level plus 0, 1 or 2; for example, 99 +
        // 2.7 becomes 101 and is then capped to 100.
        int level = (int) (playerLevel + (Math.random() * 3));
        if (level > 100) {
            level = 100;
        }
        return level;
    }

    /**
     * @param playerLevel Player level.
     * @return Min monster level, up to 4 levels under the player.
     */
    public static int getRandomIslandMinMonsterLevel(int playerLevel) {
        // The cast truncates, so 10 - 4.3 gives 5 and 10 - 0.2 gives 9, and no lower bound is
        // applied, so a low player level can give zero or a negative value.
        int level = (int) (playerLevel - (Math.random() * 5));
        return level;
    }

    public static String getRandomIslandName() {
        // Three rolls of 1 to 3 plus 1 pass a value from 4 to 10 to the name generator.
        return NameGenerator.generateName(getRandomThree() + getRandomThree() + getRandomThree() + 1);
    }

    /**
     * @return From 6 to 15.
     */
    public static int getRandomIslandSize() {
        // Three rolls of 1 to 5 give 3 to 15, and any sum of 5 or less is replaced by a fresh 6 to
        // 10, so the result is always 6 to 15.
        int size = getRandomFive() + getRandomFive() + getRandomFive();
        if (size > 5) {
            return size;
        } else {
            return getRandomFive() + 5;
        }
    }

    /**
     * @param level Level for armor and weapon.
     * @return Random item.
     */
    public static Item getRandomItem(GameActivity gameActivity, Location location, int level) {

        Item item = null;
        // A roll from 0 to 14 below 7 (7 in 15) picks from the table below; otherwise, or when the
        // inner roll is 14, the item is a Relic.
        if ((int) (Math.random() * 15) < 7) {
            int rand = (int) (Math.random() * 15);
            // With an inner roll of 0 to 14: 0 to 3 is armor for a random slot, 6 to 7 is a
            // weapon, 13 is a ring, and every other value maps to a single item kind.
            if (rand < 4) {
                item = ItemGenerator.generateArmor(gameActivity, level, OreType.getOreTypeByLevel(level), ArmorType.randomArmorType());
            } else if (rand < 5) {
                item = ItemGenerator.generateRandomTool(gameActivity, level);
            } else if (rand < 6) {
                item = ItemGenerator.generateRandomOre(gameActivity, level);
            } else if (rand < 8) {
                item = ItemGenerator.generateWeapon(gameActivity, level);
            } else if (rand < 9) {
                item = new StringItem(gameActivity);
            } else if (rand < 10) {
                item = new Wood(gameActivity);
            } else if (rand < 11) {
                item = new Leather(gameActivity);
            } else if (rand < 12) {
                item = ItemGenerator.generatePotion(gameActivity, PotionType.HEAL);
            } else if (rand < 13) {
                item = new Sand(gameActivity);
            } else if (rand < 14) {
                item = ItemGenerator.generateArmor(gameActivity, level, OreType.getOreTypeByLevel(level), ArmorType.RING);
            } else {
                item = new Relic(gameActivity);
            }
        } else {
            item = new Relic(gameActivity);
        }

        return item;
    }

    public static int getRandomManaPotionAmount() {
        return getRandomFifty() + getRandomFifty();
    }

    public static ItemType getRandomMerchantItemType() {
        List<ItemType> list = Arrays.asList(ItemType.FOOD, ItemType.LEATHER, ItemType.STRING, ItemType.PLANK, ItemType.FISH);
        // Picks one of the five types with equal chance, because the index runs from 0 to size
        // minus 1.
        return list.get((int) (Math.random() * ((list.size()))));
    }

    public static int getRandomPlantId() {
        // Unlike the counting helpers, this one returns a zero-based index from 0 to
        // PLANTS_NAMES.length minus 1.
        return (int) (Math.random() * Plants.PLANTS_NAMES.length);
    }

    public static String getRandomQuestItemName(GameActivity gameActivity) {
        // Picks a string resource id uniformly from the table, so the table must not be empty or
        // index 0 is out of bounds.
        return gameActivity.getString(L.QUEST_ITEMS_NAMES[(int) (Math.random() * L.QUEST_ITEMS_NAMES.length)]);
    }

    public static int getRandomTen() {
        return (int) (Math.random() * 10) + 1;
    }

    public static int getRandomThousand() {
        // Returns 0 to 999, without the +1 offset used by the other range helpers.
        return (int) (Math.random() * 1000);
    }

    public static int getRandomThree() {
        return (int) (Math.random() * 3) + 1;
    }

    public static String getRandomToRescueString(GameActivity gameActivity) {
        return gameActivity.getString(L.QUEST_RESCUE_NAMES[(int) (Math.random() * L.QUEST_RESCUE_NAMES.length)]);
    }

    public static int getRandomTwenty() {
        return (int) (Math.random() * 20) + 1;
    }

    public static String getRandomVillagerDialog(GameActivity gameActivity) {
        return gameActivity.getString(L.DIALOG_LIST[(int) (Math.random() * L.DIALOG_LIST.length)]);
    }

    public static String getRandomVillagerName() {
        // One roll of 1 to 3 plus one roll of 1 to 5, plus 1, passes 3 to 9 to the name generator.
        return NameGenerator.generateName(getRandomThree() + getRandomFive() + 1);
    }
}
