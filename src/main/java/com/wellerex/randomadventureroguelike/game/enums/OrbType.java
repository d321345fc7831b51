/*
 * Defines ten orb kinds, each matching a LocationType of the same name and carrying a monster id.
 * Static helpers map a location type to its orb or pick one at random. The monster id can be
 * changed at run time.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public enum OrbType {

    FOREST(180),
    DESERT(181),
    MESA(182),
    PLAIN(183),
    VALLEY(184),
    TUNDRA(185),
    SWAMP(186),
    MOUNTAIN(187),
    VOLCANO(188),
    BEACH(189);

    /**
     * Matches by the ten location constants that share a name with an orb. Any other type, such as
     * CAVE or TOWN, returns null. Passing a null locationType makes the enum switch throw
     * NullPointerException.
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

    /**
     * Subtracts one from getRandomTen to index a ten-element array. The index must be 0 to 9, or
     * the array access throws ArrayIndexOutOfBoundsException.
     */
    public static OrbType getRandomOrbType() {
        int random = RandomUtils.getRandomTen() - 1;
        OrbType orbType;
        OrbType[] orbTypeArray = {OrbType.FOREST, OrbType.DESERT, OrbType.MESA, OrbType.PLAIN, OrbType.VALLEY, OrbType.TUNDRA, OrbType.SWAMP, OrbType.MOUNTAIN, OrbType.VOLCANO, OrbType.BEACH};
        orbType = orbTypeArray[random];
        return orbType;
    }

    /**
     * Not final. Enum constants are single shared instances, so setMonsterId changes this value
     * for every holder of that constant for the rest of the run.
     */
    private int monsterId;

    OrbType(int monsterId) {
        this.monsterId = monsterId;
    }

    public int getMonsterId() {
        return monsterId;
    }

    public void setMonsterId(int monsterId) {
        this.monsterId = monsterId;
    }
}
