/*
 * Computes item prices, multipliers and display names. Most buy prices are random draws from
 * RandomUtils or Math.random, so two calls for the same item usually differ. Gem, relic and tool
 * prices are fixed formulas. The multiplier lookups turn ore, weapon and combat skill types into
 * numeric factors, and getWeaponName joins the ore tag from ColorUtils with localized type text.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import android.content.Context;

import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;

public class ItemUtils {

    /**
     * Ranges from 251*level to 350*level, since a single 1–100 draw is scaled by level.
     */
    public static int getBackpackBuyPrice(int level) {
        // Level 3 costs 750 plus three times a single random draw.
        return (250 * level) + (level * RandomUtils.getRandomHundred());
    }

    /**
     * Ranges over 252–400: 1–50 plus 1–100 plus 250.
     */
    public static int getBoatBuyPrice() {
        return (RandomUtils.getRandomFifty() + RandomUtils.getRandomHundred() + 250);
    }

    /**
     * Makes its own skin draw, so a bone and a skin priced together usually differ; the range is
     * 11–40.
     */
    public static int getBoneBuyPrice() {
        return getSkinBuyPrice();
    }

    /**
     * id indexes FISHES_NAMES directly, so an id outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getFishName(int id) {
        return Fishes.FISHES_NAMES[id];
    }

    public static int getGemBuyPrice() {
        return 250;
    }

    /**
     * HEAL skills count double, and every other type uses 1.
     */
    public static int getItemCombatSkillMultiplier(CombatSkill skill) {
        int multiplier = 1;
        switch (skill.getType()) {
            case HEAL:
                multiplier = 2;
                break;
            default:
                multiplier = 1;
        }
        return multiplier;
    }

    public static int getLeatherBuyPrice() {
        // Integer halving of 1–50 gives 0–25, so the total spans 21–65.
        return (int) ((RandomUtils.getRandomFifty() / 2) + 20 + RandomUtils.getRandomTwenty());
    }

    public static int getMushroomBuyPrice() {
        // Ranges over 1–10.
        return (RandomUtils.getRandomTen());
    }

    /**
     * priceMax is an exclusive upper bound, and an ore type with no case keeps 0 and is priced at
     * 0.
     */
    public static int getOreBuyPrice(OreType type) {
        int priceMax = 0;
        switch (type) {
            case STONE:
                priceMax = 10;
                break;
            case BRONZE:
                priceMax = 100;
                break;
            case SILVER:
                priceMax = 250;
                break;
            case GOLD:
                priceMax = 500;
                break;
            case DIAMOND:
                priceMax = 1000;
                break;
            case OBSIDIAN:
                priceMax = 2000;
                break;
        }
        // Two independent halves are summed, so prices cluster near priceMax/2 instead of being
        // flat. GOLD yields 0–499, most often around 250.
        return (int) ((Math.random() * priceMax / 2) + (Math.random() * priceMax / 2));
    }

    /**
     * Unlisted ore types get 1, the same as STONE.
     */
    public static int getOreMultiplier(OreType type) {
        int multiplier = 1;
        switch (type) {
            case STONE:
                multiplier = 1;
                break;
            case BRONZE:
                multiplier = 2;
                break;
            case SILVER:
                multiplier = 3;
                break;
            case GOLD:
                multiplier = 4;
                break;
            case DIAMOND:
                multiplier = 5;
                break;
            case OBSIDIAN:
                multiplier = 10;
                break;
        }
        return multiplier;
    }

    public static int getPlantBuyPrice() {
        // A 1–5 draw halved with integer division gives 0, 1 or 2, with 0 only on a roll of 1.
        return (RandomUtils.getRandomFive() / 2);
    }

    public static int getRelicBuyPrice() {
        return 500;
    }

    public static int getSandBuyPrice() {
        // Ranges over 2–60.
        return (RandomUtils.getRandomFifty() + RandomUtils.getRandomTen());
    }

    public static int getSkinBuyPrice() {
        // Adds 0–10, 10 and 1–20, so the price spans 11–40.
        return (int) ((RandomUtils.getRandomTwenty() / 2) + 10 + RandomUtils.getRandomTwenty());
    }

    public static int getStickBuyPrice() {
        // Uses the same 0–2 draw as getPlantBuyPrice.
        return (RandomUtils.getRandomFive() / 2);
    }

    public static int getStringBuyPrice() {
        // Two 1–10 draws give 2–20, with 11 the most likely total.
        return (RandomUtils.getRandomTen() + RandomUtils.getRandomTen());
    }

    /**
     * Deterministic. Shovels start at 250 plus 25 per level, so level 3 gives 325. Every other
     * listed tool starts at 200 plus 20 per level, and a type without a case returns 0.
     */
    public static int getToolBuyPrice(ToolType type, int toolLevel) {
        int priceMin = 0;
        switch (type) {
            case PICK:
                priceMin = 200;
                priceMin += (toolLevel * 20);
                break;
            case AXE:
                priceMin = 200;
                priceMin += (toolLevel * 20);
                break;
            case SHOVEL:
                priceMin = 250;
                priceMin += (toolLevel * 25);
                break;
            case SKINNING_KNIFE:
                priceMin = 200;
                priceMin += (toolLevel * 20);
                break;
            case FISHING_ROD:
                priceMin = 200;
                priceMin += (toolLevel * 20);
                break;
        }
        return priceMin;
    }

    public static String getWeaponName(Context context, WeaponType weaponType, OreType oreType) {
        // The ore word takes the ore tag's color, the weapon word is forced to white, and both
        // tags are closed.
        return ColorUtils.getOreColor(oreType) + oreType.getText(context) + "</font><font color=\"#FFFFFF\"> " + weaponType.getText(context) + "</font>";
    }

    /**
     * Hammers hit hardest and spears least; a type without a case keeps 1.0.
     */
    public static float getWeaponTypeDamageMultiplier(WeaponType type) {
        float multiplier = 1.0f;
        switch (type) {
            case SWORD:
                multiplier = 1.1f;
                break;
            case SPEAR:
                multiplier = 1.0f;
                break;
            case HAMMER:
                multiplier = 1.3f;
                break;
            case AXE:
                multiplier = 1.2f;
                break;
        }
        return multiplier;
    }

    /**
     * Spears are fastest; hammers and any unlisted type get 1.0.
     */
    public static float getWeaponTypeSpeedMultiplier(WeaponType type) {
        float multiplier = 1.0f;
        switch (type) {
            case SWORD:
                multiplier = 1.05f;
                break;
            case SPEAR:
                multiplier = 1.15f;
                break;
            case HAMMER:
                multiplier = 1.0f;
                break;
            case AXE:
                multiplier = 1.05f;
                break;
        }
        return multiplier;
    }

}
