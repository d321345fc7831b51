/*
 * Maps game values to display colors. Six methods return an opening HTML font tag that the caller
 * closes with "</font>", as ItemUtils and RandomUtils do when building names. The three bar
 * methods instead return packed Android color ints scaled from a 0–100 value. No state is kept, so
 * every method is a plain lookup or formula.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import android.graphics.Color;

import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.CollectionType;
import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.OreType;

public class ColorUtils {

    /**
     * Returns customColor unchanged when it is non-empty, otherwise a tag chosen by type. Types
     * other than FISH, PLANT, RINGSPELL and BOOK keep the default tag set first. customColor must
     * not be null, since equalsIgnoreCase is called on it.
     */
    public static String getCollectionTypeColor(CollectionType type, String customColor) {
        String color = "<font color=\"#f000f0\">";
        if (customColor.equalsIgnoreCase("")) {
            if (type.equals(CollectionType.FISH)) {
                color = "<font color=\"#5085EF\">";
            } else if (type.equals(CollectionType.PLANT)) {
                color = "<font color=\"#0EFF09\">";
            } else if (type.equals(CollectionType.RINGSPELL)) {
                color = "<font color=\"#00f0f0\">";
            } else if (type.equals(CollectionType.BOOK)) {
                color = "<font color=\"#FFD700\">";
            }
        } else {
            color = customColor;
        }
        return color;
    }

    /**
     * Any type other than POISON, FIRE, ICE and HEAL falls to the white default.
     */
    public static String getCombatSkillColorByType(CombatSkillType type) {
        String color;
        switch (type) {
            case POISON:
                color = "<font color=\"#f000f0\">";
                break;
            case FIRE:
                color = "<font color=\"#ff0000\">";
                break;
            case ICE:
                color = "<font color=\"#74BBFB\">";
                break;
            case HEAL:
                color = "<font color=\"#11ff22\">";
                break;
            default:
                color = "<font color=\"#FFFFFF\">";
                break;
        }
        return color;
    }

    /**
     * Fades linearly from red at 0 to green at 100. For 50, red and green are both 50*255/100 =
     * 127 after integer division. Channels only stay within 0–255 when value is within 0–100.
     */
    public static int getHealthColor(int value) {
        int red = (100 - value) * 255 / 100;
        int green = value * 255 / 100;
        return Color.rgb(red, green, 0);
    }

    /**
     * Mirrors the health ramp, with blue copied from red so high values tint toward magenta. For
     * 30, red is 76, green 178 and blue 76.
     */
    public static int getHungerColor(int value) {
        int red = value * 255 / 100;
        int green = (100 - value) * 255 / 100;
        return Color.rgb(red, green, red);
    }

    /**
     * Black at 0 rising to pure blue at 100, so 40 gives blue 102.
     */
    public static int getManaColor(int value) {
        int blue = value * 255 / 100;
        return Color.rgb(0, 0, blue);
    }

    /**
     * White is kept for any alignment other than GOOD, EVIL and NEUTRAL.
     */
    public static String getMonsterAlignColor(MonsterAlign align) {
        String color = "<font color=\"#FFFFFF\">";
        switch (align) {
            case GOOD:
                color = "<font color=\"#00f0f0\">";
                break;
            case EVIL:
                color = "<font color=\"#ff0000\">";
                break;
            case NEUTRAL:
                color = "<font color=\"#f0f000\">";
                break;
        }
        return color;
    }

    /**
     * Returns an empty string, not a tag, for an ore type with no case here.
     */
    public static String getOreColor(OreType type) {
        String color = "";
        switch (type) {
            case STONE:
                color = "<font color=\"#666666\">";
                break;
            case BRONZE:
                color = "<font color=\"#CD7F32\">";
                break;
            case SILVER:
                color = "<font color=\"#C0C0C0\">";
                break;
            case GOLD:
                color = "<font color=\"#FFD700\">";
                break;
            case DIAMOND:
                color = "<font color=\"#0EBFE9\">";
                break;
            case OBSIDIAN:
                color = "<font color=\"#3D5B43\">";
                break;
        }
        return color;
    }

    /**
     * Bands are exactly 100 green, 50–99 orange, 11–49 yellow, and 10 or below red. Values above
     * 100 match no branch and keep the green default, so the branch for 100 repeats that default.
     */
    public static String getPlayerHealthColor(int playerHealth) {
        String color = "<font color=\"#00ff00\">";
        if (playerHealth < 50 && playerHealth > 10) {
            color = "<font color=\"#f0f000\">";
        } else if (playerHealth >= 50 && playerHealth < 100) {
            color = "<font color=\"#EE8833\">";
        } else if (playerHealth == 100) {
            color = "<font color=\"#00ff00\">";
        } else if (playerHealth <= 10) {
            color = "<font color=\"#ff0000\">";
        }
        return color;
    }

    /**
     * Uses the same bands as health but reversed and without a low red band: 100 is red, 50–99
     * orange and 1–49 yellow. A value of 0, any negative value and any value above 100 stay green.
     */
    public static String getPlayerHungerColor(Player player) {
        String color = "<font color=\"#00ff00\">";
        if (player.getHunger() < 50 && player.getHunger() > 0) {
            color = "<font color=\"#f0f000\">";
        } else if (player.getHunger() >= 50 && player.getHunger() < 100) {
            color = "<font color=\"#EE8833\">";
        } else if (player.getHunger() == 100) {
            color = "<font color=\"#ff0000\">";
        }
        return color;
    }

}
