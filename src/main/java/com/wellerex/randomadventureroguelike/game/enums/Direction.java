package com.wellerex.randomadventureroguelike.game.enums;

import java.io.Serializable;

/**
 * How the player reaches a new location. The four compass directions are offsets from the current
 * cell (NORTH raises y, EAST raises x); BOAT lands on the island's port; PORTAL and TELEPORT_STONE
 * jump to given coordinates; NONE keeps the current cell, as for the first placement.
 */
public enum Direction implements Serializable {
    /**
     * Java serializes enum constants by name, so renaming one stops older serialized objects that
     * hold it from loading.
     */
    NORTH,
    SOUTH,
    EAST,
    WEST,
    BOAT,
    PORTAL,
    TELEPORT_STONE,
    NONE
}
