/*
 * Defines the item categories and gives each one four fixed attributes: a cleanup flag, a drawable
 * icon id, whether a shop may sell it, and an HTML font opening tag that colors its name. The
 * constructor sets these once, and plain getters read them. One static method draws a random
 * category, limited to weapons, armor and potions, using a shared list of all constants and one
 * shared Random.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ItemType implements Serializable {

    /**
     * Arguments follow the constructor order: cleanup flag, icon resource, shop-sellable flag,
     * color tag. Icons and colors are not unique; ORE and COAL share the stone icon, and SAND and
     * the two essences and spell share the bag icon.
     */
    WEAPON(false, R.drawable.icon_sword, true, "<font color=\"#FFAAAA\">"),
    ARMOR(false, R.drawable.icon_armor_body, true, "<font color=\"#AAAAFF\">"),
    FOOD(true, R.drawable.icon_food, true, "<font color=\"#58FF21\">"),
    FISH(true, R.drawable.icon_fish, false, "<font color=\"#5085EF\">"),
    TOOL(false, R.drawable.icon_cancel, false, "<font color=\"#7BFF84\">"),
    ORE(true, R.drawable.icon_stone, true, "<font color=\"#DDDDDD\">"),
    POTION(false, R.drawable.icon_potion, true, "<font color=\"#83648A\">"),
    WOOD(true, R.drawable.icon_wood, false, "<font color=\"#98795F\">"),
    LEATHER(true, R.drawable.icon_leather, false, "<font color=\"#AD6452\">"),
    SKIN(true, R.drawable.icon_skin, false, "<font color=\"#FFDCB2\">"),
    BONE(true, R.drawable.icon_bone, true, "<font color=\"#666666\">"),
    PLANT(true, R.drawable.icon_plant, true, "<font color=\"#0EFF09\">"),
    STICK(true, R.drawable.icon_stick, true, "<font color=\"#98795F\">"),
    PLANK(true, R.drawable.icon_plank, true, "<font color=\"#98795F\">"),
    STRING(true, R.drawable.icon_string, true, "<font color=\"#2EFA29\">"),
    MUSHROOM(true, R.drawable.icon_mushroom, true, "<font color=\"#403361\">"),
    GLASSBOTTLE(true, R.drawable.icon_glassbottle, true, "<font color=\"#439B81\">"),
    SAND(true, R.drawable.icon_bag, true, "<font color=\"#C8B7A3\">"),
    BOAT(false, R.drawable.icon_boat, true, "<font color=\"#98795F\">"),
    RELIC(false, R.drawable.icon_relic, false, "<font color=\"#FE2EF7\">"),
    GEM(false, R.drawable.icon_gem, false, "<font color=\"#0EBFE9\">"),
    TORCH(false, R.drawable.icon_torch, true, "<font color=\"#98795F\">"),
    COAL(true, R.drawable.icon_stone, false, "<font color=\"#777777\">"),
    TELEPORT_STONE(false, R.drawable.icon_relic, true, "<font color=\"#6495ED\">"),
    TREASURE_MAP(false, R.drawable.icon_map, true, "<font color=\"#FFD700\">"),
    EGG(false, R.drawable.icon_egg, false, "<font color=\"#00f0f0\">"),
    QUEST_ITEM(false, R.drawable.icon_quest, false, "<font color=\"#9F47BD\">"),
    ORB(false, R.drawable.icon_orb, false, "<font color=\"#FE2EF7\">"),
    SPIRITESSENCE(false, R.drawable.icon_bag, true, "<font color=\"#FFFFFF\">"),
    DEATHESSENCE(false, R.drawable.icon_bag, true, "<font color=\"#FFFFFF\">"),
    SPIRITSPELL(false, R.drawable.icon_bag, true, "<font color=\"#FFFFFF\">"),
    SPIRITPOTION(false, R.drawable.icon_potion2, true, "<font color=\"#FFFFFF\">"),
    DEATHPOTION(false, R.drawable.icon_potion2, true, "<font color=\"#FFFFFF\">"),
    BACKPACK(false, R.drawable.icon_backpack, true, "<font color=\"#CCCC00\">"),
    POISONEFFECT(false, R.drawable.icon_combatskill_poison, true, "<font color=\"#f000f0\">"),
    FIREEFFECT(false, R.drawable.icon_combatskill_fire, true, "<font color=\"#ff0000\">"),
    ICEEFFECT(false, R.drawable.icon_combatskill_ice, true, "<font color=\"#00f0f0\">"),
    SNOWFLAKE(false, R.drawable.icon_snowflake, true, "<font color=\"#74BBFB\">");

    /**
     * Built once in a fixed declaration order. values() returns a fresh copy of the array on each
     * call, so keeping this list avoids that copy on every random draw. SIZE is its length, 38.
     */
    private static final List<ItemType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * Rejection sampling. It draws uniformly over all 38 constants and keeps only POTION, WEAPON
     * or ARMOR, so each of those three is equally likely. A draw succeeds with chance 3/38, so it
     * takes about 12.7 draws on average. The loop has no upper bound.
     */
    public static ItemType randomCommonItemType() {
        ItemType itemType = VALUES.get(RANDOM.nextInt(SIZE));
        while (!itemType.equals(ItemType.POTION) && !itemType.equals(ItemType.WEAPON)
                && !itemType.equals(ItemType.ARMOR)) {
            itemType = VALUES.get(RANDOM.nextInt(SIZE));
        }
        return itemType;
    }

    /**
     * Set per constant and only read back through isToClean; nothing here changes it after
     * construction.
     */
    private boolean toClean;
    private int iconId;
    private boolean shopSoldable;
    /**
     * Holds only an opening font tag with its hex color. The matching closing tag is not part of
     * the value.
     */
    private String color;

    ItemType(boolean toClean, int iconId, boolean shopSoldable, String color) {
        this.toClean = toClean;
        this.iconId = iconId;
        this.shopSoldable = shopSoldable;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public int getIconId() {
        return iconId;
    }

    public String getText(GameActivity gameActivity) {
        return "";
    }

    public boolean isShopSoldable() {
        return shopSoldable;
    }

    public boolean isToClean() {
        return toClean;
    }
}
