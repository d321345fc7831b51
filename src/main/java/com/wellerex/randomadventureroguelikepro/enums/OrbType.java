/*
 * Ties each of ten terrain kinds to a monster id and offers two ways to pick one: by matching a
 * LocationType constant of the same name, or at random. The monster id is a mutable field on the
 * enum constant, so a change made through setMonsterId is seen by every user of that constant for
 * the rest of the process.
 */
package com.wellerex.randomadventureroguelikepro.enums;

import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

/**
 * Orb type
 */
public enum OrbType {

    FOREST(181),
    DESERT(182),
    MESA(183),
    PLAIN(184),
    VALLEY(185),
    TUNDRA(186),
    SWAMP(187),
    MOUNTAIN(188),
    VOLCANO(189),
    BEACH(190);

    private int monsterId;

    OrbType(int monsterId) {
        this.monsterId = monsterId;
    }

    /**
     * Maps by name only; any LocationType without a matching orb yields null, so callers must
     * check the result.
     */
    public static OrbType getOrbTypeByLocationType(LocationType locationType) {
        OrbType orbType;

        switch (locationType) {
            case FOREST:
                orbType = OrbType.FOREST;
                break;
            case DESERT:
                orbType = OrbType.DESERT;
                break;
            case MESA:
                orbType = OrbType.MESA;
                break;
            case PLAIN:
                orbType = OrbType.PLAIN;
                break;
            case VALLEY:
                orbType = OrbType.VALLEY;
                break;
            case TUNDRA:
                orbType = OrbType.TUNDRA;
                break;
            case SWAMP:
                orbType = OrbType.SWAMP;
                break;
            case MOUNTAIN:
                orbType = OrbType.MOUNTAIN;
                break;
            case VOLCANO:
                orbType = OrbType.VOLCANO;
                break;
            case BEACH:
                orbType = OrbType.BEACH;
                break;
            default:
                orbType = null;
                break;
        }

        return orbType;
    }

    public static OrbType getRandomOrbType() {
        // Turns the expected roll of 1 to 10 into an index from 0 to 9; a roll outside that range
        // would throw ArrayIndexOutOfBoundsException on the lookup below.
        int random = RandomUtils.getRandomTen() - 1;

        OrbType[] orbTypes = {FOREST, DESERT, MESA, PLAIN, VALLEY, TUNDRA, SWAMP, MOUNTAIN, VOLCANO, BEACH};

        return orbTypes[random];
    }

    public int getMonsterId() {
        return monsterId;
    }

    /**
     * Changes the id for every holder of this constant at once, because there is only one instance
     * of each enum constant.
     */
    public void setMonsterId(int monsterId) {
        this.monsterId = monsterId;
    }
}
