package com.wellerex.randomadventureroguelike.game.enums;

import java.io.Serializable;

/**
 * Which collection list an entry belongs to; it selects the entry's colour and numbering.
 */
public enum CollectionType implements Serializable {
    /**
     * Bare constants with no fields; reordering them changes each ordinal().
     */
    MONSTER,
    FISH,
    PLANT,
    RINGSPELL,
    BOOK
}
