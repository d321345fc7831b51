package com.wellerex.randomadventureroguelike.game.enums;

import java.io.Serializable;

/**
 * A monster's temper, read by name from the align tag of monsters_data.xml. An EVIL monster
 * usually attacks first, a NEUTRAL one sometimes, a GOOD one never.
 */
public enum MonsterAlign implements Serializable {
    /**
     * The align text must match a constant name exactly, since lookup by enum name is
     * case-sensitive.
     */
    GOOD,
    EVIL,
    NEUTRAL
}
