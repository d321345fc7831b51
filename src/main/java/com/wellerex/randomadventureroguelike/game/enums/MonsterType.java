/*
 * Names eight monster categories as bare constants with no data or behavior.
 */
package com.wellerex.randomadventureroguelike.game.enums;

/**
 * Monster type
 */
public enum MonsterType {

    AQUATIC,
    EXTRAPLANAR,
    UNDEAD,
    BEAST,
    HUMANOID,
    CONSTRUCT,
    PLANT,
    SPIRIT
}
