/*
 * Defines ore grades from STONE to OBSIDIAN, each with a label resource, an icon, a minimum level,
 * a gold multiplier and a grade number. The static picker jitters a level with two calls to
 * RandomUtils, then walks up the tiers. Each threshold passed offers the next grade or, on a coin
 * flip, the grade just passed.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum OreType implements Serializable {

    /**
     * Arguments follow the constructor order: label resource, icon, minLevel, goldMultiplier,
     * level.
     */
    STONE(R.string.text_oretype_stone, R.drawable.icon_stone, 10, 5, 1),
    BRONZE(R.string.text_oretype_bronze, R.drawable.icon_stone, 25, 10, 2),
    SILVER(R.string.text_oretype_silver, R.drawable.icon_stone, 40, 20, 3),
    GOLD(R.string.text_oretype_gold, R.drawable.icon_stone, 55, 35, 4),
    DIAMOND(R.string.text_oretype_diamond, R.drawable.icon_diamond, 75, 50, 5),
    OBSIDIAN(R.string.text_oretype_obsidian, R.drawable.icon_diamond, 150, 100, 6);


    private static final List<OreType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    @SuppressWarnings("unused")
    private static final String TAG = OreType.class.getSimpleName();

    /**
     * Jitters the level by adding one getRandomFive result and subtracting another. Passing a
     * grade's minLevel makes the next grade up the candidate, with a coin flip to stay on the
     * grade just passed. Only the deepest tier reached decides the result. For example, a jittered
     * 30 passes 10 and 25 but not 40, giving SILVER or BRONZE evenly. Below 10 it stays STONE.
     * From 55 to 149 it is DIAMOND or GOLD.
     */
    public static OreType getOreTypeByLevel(int level) {
        OreType oreType = OreType.STONE;
        int playerLevelModified = level + RandomUtils.getRandomFive() - RandomUtils.getRandomFive();
        if (playerLevelModified >= OreType.STONE.getMinLevel()) {
            oreType = OreType.BRONZE;
            if (RandomUtils.getRandomBoolean()) {
                oreType = OreType.STONE;
            }
            if (playerLevelModified >= OreType.BRONZE.getMinLevel()) {
                oreType = OreType.SILVER;
                if (RandomUtils.getRandomBoolean()) {
                    oreType = OreType.BRONZE;
                }
                if (playerLevelModified >= OreType.SILVER.getMinLevel()) {
                    oreType = OreType.GOLD;
                    if (RandomUtils.getRandomBoolean()) {
                        oreType = OreType.SILVER;
                    }
                    if (playerLevelModified >= OreType.GOLD.getMinLevel()) {
                        oreType = OreType.DIAMOND;
                        if (RandomUtils.getRandomBoolean()) {
                            oreType = OreType.GOLD;
                        }
                        // Unlike the tiers above, OBSIDIAN is gated on its own minLevel and has no
                        // coin flip, so a jittered value of 150 or more always yields OBSIDIAN.
                        if (playerLevelModified >= OreType.OBSIDIAN.getMinLevel()) {
                            oreType = OreType.OBSIDIAN;
                        }
                    }
                }
            }
        }
        return oreType;
    }

    private final int textId;
    private final int iconId;
    private final int minLevel;
    private final int goldMultiplier;
    private final int level;

    OreType(int textId, int iconId, int minLevel, int goldMultiplier, int level) {
        this.textId = textId;
        this.iconId = iconId;
        this.minLevel = minLevel;
        this.goldMultiplier = goldMultiplier;
        this.level = level;
    }

    public int getGoldMultiplier() {
        return goldMultiplier;
    }

    public int getIconId() {
        return iconId;
    }

    public int getLevel() {
        return level;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public String getText(Context context) {
        return context.getString(textId);
    }

}
