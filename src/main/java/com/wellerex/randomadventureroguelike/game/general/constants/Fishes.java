package com.wellerex.randomadventureroguelike.game.general.constants;

/**
 * Fish names. The index is the fish id and the slot of its flag in the saved collections, so new
 * names may only be appended.
 */
public class Fishes {

    /**
     * Holds 24 names, ids 0 to 23; removing or reordering one shifts the id of every later fish.
     */
    public static final String[] FISHES_NAMES = {
            "Trout",
            "Salmon",
            "Carp",
            "Pike",
            "Perch",
            "Catfish",
            "Eel",
            "Bass",
            "Cod",
            "Tuna",
            "Mackerel",
            "Sardine",
            "Herring",
            "Flounder",
            "Sturgeon",
            "Goldfish",
            "Piranha",
            "Swordfish",
            "Barracuda",
            "Pufferfish",
            "Clownfish",
            "Stingray",
            "Anglerfish",
            "Shark"
    };
}
