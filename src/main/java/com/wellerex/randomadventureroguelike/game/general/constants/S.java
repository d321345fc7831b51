/*
 * Holds shared string constants: file names and keys used for saving and settings, plus HTML
 * font-markup fragments for text shown on screen. Every field is static, and some are built by
 * joining others when the class is initialised, so the class holds no behaviour of its own.
 */
package com.wellerex.randomadventureroguelike.game.general.constants;

import com.wellerex.randomadventureroguelike.game.enums.LocationType;

public class S {

    /**
     * Short lowercase keys; anything stored or passed under one of these texts can only be read
     * back with the same text, so changing a value breaks those lookups.
     */
    public static final String EXTRAS_LEVEL = "level";
    public static final String EXTRAS_NAME = "name";

    /**
     * Save file names: a file written under one of these names is only found again by that exact
     * name, so changing a value leaves existing files unread.
     */
    public static final String SAVE_GAME_JSON = "SAVEGAME_NEW_.txt";
    public static final String SAVE_RAR_JSON = "SAVERAR_NEW_.txt";
    public static final String SAVE_PLAYER_JSON = "SAVEPLAYER_NEW_.txt";
    /**
     * Unlike its neighbours, this name has no extension and ends in an underscore, so it reads as
     * a prefix that callers complete.
     */
    public static final String SAVE_ISLAND = "JSON_ISLAND_NEW_";
    public static final String SAVE_COLLECTIONS = "COLLECTIONS_NEW.txt";
    public static final String SAVE_SETTINGS = "GAME_SETTINGS_NEW.txt";
    public static final String SAVE_USERNAME = "SAVE_USERNAME.txt";


    /**
     * GAME_VERSION_COLOR below is built from this value, so the version only needs changing here.
     */
    public static final String GAME_VERSION = "0.90";
    /**
     * Joined at compile time from GAME_VERSION; the spaces inside the tag put padding around the
     * number.
     */
    public static final String GAME_VERSION_COLOR = "<font color=\"#FFFFFF\"> " + GAME_VERSION + " </font>";
    public static final String GAME_NAME = "<font color=\"#FFFFFF\">  RANDOM ADVENTURE ROGUELIKE </font>";
    /**
     * A row of hash marks, each in its own font tag, whose greys run from dark at both ends to
     * light in the middle and so draw a fading rule.
     */
    public static final String TITLE_SEPARATOR = "<font color=\"#111111\">#</font><font color=\"#222222\">#</font><font color=\"#333333\">#</font><font color=\"#444444\">#</font><font color=\"#555555\">#</font><font color=\"#666666\">#</font><font color=\"#777777\">#</font><font color=\"#888888\">#</font><font color=\"#999999\">#</font><font color=\"#AAAAAA\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#EEEEEE\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#DDDDDD\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#CCCCCC\">#</font><font color=\"#BBBBBB\">#</font><font color=\"#AAAAAA\">#</font><font color=\"#999999\">#</font><font color=\"#888888\">#</font><font color=\"#777777\">#</font><font color=\"#666666\">#</font><font color=\"#555555\">#</font><font color=\"#444444\">#</font><font color=\"#333333\">#</font><font color=\"#222222\">#</font><font color=\"#111111\">#</font>";
    /**
     * Each of these wraps one punctuation mark in white: a colon, "v.", a period and an
     * exclamation mark. The villager quest marker wraps an exclamation mark in yellow instead.
     */
    public static final String SEMICOLON = "<font color=\"#FFFFFF\">:</font>";
    public static final String V = "<font color=\"#FFFFFF\">v.</font>";
    public static final String DOT = "<font color=\"#FFFFFF\">.</font>";
    public static final String EXC = "<font color=\"#FFFFFF\">!</font>";
    public static final String QUEST_MARK_VILLAGER = "<font color=\"#f0f000\">!</font>";

    /**
     * Keys for stored settings; their values are read back only under these exact texts.
     */
    public static final String DIFFICULTY = "DIFFICULTY";
    public static final String SHOW_INITIAL_MESSAGE_4 = "SHOW_INITIAL_MESSAGE_4";
    public static final String SHOW_INITIAL_MESSAGE_6 = "SHOW_INITIAL_MESSAGE_6";

    public static final String BR = "<br/>";
    public static final String NONE = "None";

    public static final String PREFERENCES = "PREFERENCES";
    public static final String PERMADEATH_ACTIVATED = "permadeathActivated";
    public static final String EXTRADANGER = "EXTRA_DANGER";
    public static final String PLAYER_DEAD = "playerDead";
    /**
     * Two prefixes that each end in an underscore, one per difficulty; the easy variant adds no
     * difficulty word.
     */
    public static final String SAVE_DEAD_HEROES_DIFF = "SAVE_DEAD_HEROES_DIFF_";
    public static final String SAVE_DEAD_HEROES_EASY = "SAVE_DEAD_HEROES_";
    public static final String STASH_CAPACITY_SIZE_EASY = "STASH_CAPACITY_SIZE_EASY";
    public static final String STASH_CAPACITY_SIZE_DIFF = "STASH_CAPACITY_SIZE_DIFF";

    /**
     * A map legend in HTML, built once at class initialisation from LocationType.toString() where
     * a type exists. Town, Mesa and Merchant use literal text. Several letters repeat, and those
     * entries differ only by colour: M marks mountain, mesa, magic well and merchant.
     */
    public static final String MAP_LEGEND = "<font color=\"#FFD700\">$</font><font color=\"#FFFFFF\">:\t</font><font color=\"#FFD700\">Town/Village/City</font><br/>" +
            "<font color=\"#38B0DE\">B</font><font color=\"#FFFFFF\">:\t</font><font color=\"#38B0DE\">" + LocationType.BEACH.toString() + "</font><br/>" +
            "<font color=\"#C8B7A3\">D</font><font color=\"#FFFFFF\">:\t</font><font color=\"#C8B7A3\">" + LocationType.DESERT.toString() + "</font><br/>" +
            "<font color=\"#228B22\">F</font><font color=\"#FFFFFF\">:\t</font><font color=\"#228B22\">" + LocationType.FOREST.toString() + "</font><br/>" +
            "<font color=\"#97694F\">M</font><font color=\"#FFFFFF\">:\t</font><font color=\"#97694F\">" + LocationType.MOUNTAIN.toString() + "</font><br/>" +
            "<font color=\"#8C271E\">M</font><font color=\"#FFFFFF\">:\t</font><font color=\"#8C271E\">Mesa</font><br/>" +
            "<font color=\"#84BE6A\">P</font><font color=\"#FFFFFF\">:\t</font><font color=\"#84BE6A\">" + LocationType.PLAIN.toString() + "</font><br/>" +
            "<font color=\"#228B22\">V</font><font color=\"#FFFFFF\">:\t</font><font color=\"#228B22\">" + LocationType.VALLEY.toString() + "</font><br/>" +
            "<font color=\"#e724f4\">S</font><font color=\"#FFFFFF\">:\t</font><font color=\"#e724f4\">" + LocationType.SWAMP.toString() + "</font><br/>" +
            "<font color=\"#74BBFB\">T </font><font color=\"#FFFFFF\">:\t</font><font color=\"#74BBFB\">" + LocationType.TUNDRA.toString() + "</font><br/>" +
            "<font color=\"#87421F\">C</font><font color=\"#FFFFFF\">:\t</font><font color=\"#87421F\">" + LocationType.CAVE.toString() + "</font><br/>" +
            "<font color=\"#f102f1\">C</font><font color=\"#FFFFFF\">:\t</font><font color=\"#f102f1\">" + LocationType.CEMETERY.toString() + "</font><br/>" +
            "<font color=\"#97694F\">C</font><font color=\"#FFFFFF\">:\t</font><font color=\"#97694F\">" + LocationType.CRATER.toString() + "</font><br/>" +
            "<font color=\"#FFD700\">T</font><font color=\"#FFFFFF\">:\t</font><font color=\"#FFD700\">" + LocationType.TEMPLE.toString() + "</font><br/>" +
            "<font color=\"#f0f000\">F</font><font color=\"#FFFFFF\">:\t</font><font color=\"#f0f000\">" + LocationType.FARM.toString() + "</font><br/>" +
            "<font color=\"#CD7F32\">N</font><font color=\"#FFFFFF\">:\t</font><font color=\"#CD7F32\">" + LocationType.NEST.toString() + "</font><br/>" +
            "<font color=\"#00f0f0\">M</font><font color=\"#FFFFFF\">:\t</font><font color=\"#00f0f0\">" + LocationType.MAGIC_WELL.toString() + "</font><br/>" +
            "<font color=\"#ff0000\">V</font><font color=\"#FFFFFF\">:\t</font><font color=\"#ff0000\">" + LocationType.VOLCANO.toString() + "</font><br/>" +
            "<font color=\"#FFD700\">M</font><font color=\"#FFFFFF\">:\t</font><font color=\"#FFD700\">Merchant</font><br/>";
    public static String CHARLENE = "I love you, Mom. I always will. You are eternal.<br/>Evelyn Brooks 1939-2015<br/>#Foreverlove";

}
