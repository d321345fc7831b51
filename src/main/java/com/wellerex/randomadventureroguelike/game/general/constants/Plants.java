package com.wellerex.randomadventureroguelike.game.general.constants;

/**
 * Plant names. The index is the plant id and the slot of its flag in the saved collections, so new
 * names may only be appended.
 */
public class Plants {

    /**
     * Holds 20 names, ids 0 to 19; removing or reordering one shifts the id of every later plant.
     */
    public static final String[] PLANTS_NAMES = {
            "Mint",
            "Sage",
            "Thyme",
            "Basil",
            "Lavender",
            "Chamomile",
            "Nettle",
            "Dandelion",
            "Clover",
            "Yarrow",
            "Rosemary",
            "Valerian",
            "Mugwort",
            "Wormwood",
            "Feverfew",
            "Aloe",
            "Ginseng",
            "Foxglove",
            "Belladonna",
            "Mandrake"
    };
}
