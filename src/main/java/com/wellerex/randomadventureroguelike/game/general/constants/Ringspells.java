package com.wellerex.randomadventureroguelike.game.general.constants;

import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;

/**
 * Ring spells for the collection. The index is the combat-skill id given in CombatSkillGenerator,
 * so names and types stay in that order and have equal length.
 */
public class Ringspells {

    /**
     * Sixteen names in four groups of four; index i pairs with SPELLS_TYPES[i], e.g. index 5 is
     * Freeze with ICE.
     */
    private static final String[] SPELLS_NAMES = {
            "Fireball", "Flame", "Burn", "Meteor",
            "Iceball", "Freeze", "Ice Blitz", "Snow Storm",
            "Poisonball", "Contagion", "Dead Touch", "Plague",
            "Small Heal", "Heal", "Great Heal", "Full Heal"
    };

    private static final CombatSkillType[] SPELLS_TYPES = {
            CombatSkillType.FIRE, CombatSkillType.FIRE, CombatSkillType.FIRE, CombatSkillType.FIRE,
            CombatSkillType.ICE, CombatSkillType.ICE, CombatSkillType.ICE, CombatSkillType.ICE,
            CombatSkillType.POISON, CombatSkillType.POISON, CombatSkillType.POISON, CombatSkillType.POISON,
            CombatSkillType.HEAL, CombatSkillType.HEAL, CombatSkillType.HEAL, CombatSkillType.HEAL
    };

    /**
     * Returns the array itself, so a write by a caller changes the table for every other reader.
     */
    public static String[] getSpellsNames() {
        return SPELLS_NAMES;
    }

    public static CombatSkillType[] getSpellsTypes() {
        return SPELLS_TYPES;
    }
}
