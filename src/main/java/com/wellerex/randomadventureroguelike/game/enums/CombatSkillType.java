package com.wellerex.randomadventureroguelike.game.enums;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Kind of a ring spell: three that hurt the monster and one that heals the player.
 */
public enum CombatSkillType implements Serializable {
    FIRE,
    ICE,
    POISON,
    HEAL;

    /**
     * Holds values() in declaration order and cannot be changed, so every draw sees the same four
     * constants.
     */
    private static final List<CombatSkillType> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * Returns any of the four types, each with probability 1/4.
     */
    public static CombatSkillType randomCombatSkillType() {
        // nextInt(SIZE) returns 0 to SIZE - 1, so a newly added constant joins the draw with no
        // other change here.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }
}
