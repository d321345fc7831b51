/*
 * Picks a mining ore for a given level and supplies its icon and localized name. Each ore has a
 * minimum level, and getOreTypeByLevel walks those thresholds from STONE upward, flipping a coin
 * at each one between the new ore and the one before it.
 */
package com.wellerex.randomadventureroguelikepro.enums;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Ore type
 */
public enum OreType implements Serializable {

    STONE(R.string.text_oretype_stone, R.drawable.icon_stone, 10),
    BRONZE(R.string.text_oretype_bronze, R.drawable.icon_stone, 25),
    SILVER(R.string.text_oretype_silver, R.drawable.icon_stone, 40),
    GOLD(R.string.text_oretype_gold, R.drawable.icon_stone, 55),
    DIAMOND(R.string.text_oretype_diamond, R.drawable.icon_diamond, 75),
    /**
     * OBSIDIAN's minimum of 150 is the only threshold that grants its ore without a coin flip.
     */
    OBSIDIAN(R.string.text_oretype_obsidian, R.drawable.icon_diamond, 150);

    private static final List<OreType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = OreType.VALUES.size();
    private static final Random RANDOM = new Random();
    private static final String TAG = OreType.class.getSimpleName();

    private final int textId;
    private final int iconId;
    private final int minLevel;

    OreType(int textId, int iconId, int minLevel) {
        this.textId = textId;
        this.iconId = iconId;
        this.minLevel = minLevel;
    }

    public static OreType getOreTypeByLevel(int level) {
        OreType type = STONE;

        // Shifts the level by the difference of two rolls, so the same input can land on either
        // side of a threshold.
        level = level + RandomUtils.getRandomFive() - RandomUtils.getRandomFive();

        // Each deeper threshold overwrites the earlier pick, so only the last coin flip reached
        // decides the result. For an adjusted level of 30, the checks at 10 and 25 pass and the
        // check at 40 fails, which gives SILVER or BRONZE. Below 10 the result stays STONE, and
        // from 150 up it is always OBSIDIAN.
        if (level >= STONE.getMinLevel()) {
            type = BRONZE;
            if (RandomUtils.getRandomBoolean())
                type = STONE;

            if (level >= BRONZE.getMinLevel()) {
                type = SILVER;
                if (RandomUtils.getRandomBoolean())
                    type = BRONZE;

                if (level >= SILVER.getMinLevel()) {
                    type = GOLD;
                    if (RandomUtils.getRandomBoolean())
                        type = SILVER;

                    if (level >= GOLD.getMinLevel()) {
                        type = DIAMOND;
                        if (RandomUtils.getRandomBoolean())
                            type = GOLD;

                        if (level >= OreType.OBSIDIAN.getMinLevel()) {
                            type = OBSIDIAN;
                        }
                    }
                }
            }
        }

        return type;
    }

    public int getIconId() {
        return iconId;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public String getText(GameActivity gameActivity) {
        return gameActivity.getString(textId);
    }
}
