package com.wellerex.randomadventureroguelike.game.enums;

import java.io.Serializable;

/**
 * One constant per kind of location content. The constant names are stored in saved islands, so
 * renaming one leaves older saves unreadable. toString stays the constant name: StringUtils.getAOrAn
 * reads only its first letter.
 */
public enum LocationContentType implements Serializable {
    /**
     * Colors repeat across constants (BANK, GAMBLER and MERCHANT all use #FFD700; FIRECAMP and
     * MONSTER share red), so the color cannot identify the type.
     */
    BANK("<font color=\"#FFD700\">"),
    CHEST("<font color=\"#CC6600\">"),
    DRUID("<font color=\"#0EFF09\">"),
    FIRECAMP("<font color=\"#ff0000\">"),
    FISHERMAN("<font color=\"#5085EF\">"),
    FISHING_SPOT("<font color=\"#5085EF\">"),
    FURRIER("<font color=\"#FFDCB2\">"),
    GAMBLER("<font color=\"#FFD700\">"),
    GEMOLOGIST("<font color=\"#0EBFE9\">"),
    GRAVE("<font color=\"#999999\">"),
    JEWELER("<font color=\"#0EBFE9\">"),
    LUMBERJACK("<font color=\"#98795F\">"),
    MERCHANT("<font color=\"#FFD700\">"),
    MINER("<font color=\"#DDDDDD\">"),
    MONSTER("<font color=\"#ff0000\">"),
    PORTAL("<font color=\"#f000f0\">"),
    PROPHET("<font color=\"#FF8C00\">"),
    QUEST("<font color=\"#9F47BD\">"),
    ROCK("<font color=\"#97694F\">"),
    SHOP("<font color=\"#FFD769\">"),
    SKILL("<font color=\"#a2569c\">"),
    STASH("<font color=\"#CC6600\">"),
    TREASURE_HUNTER("<font color=\"#0EBFE9\">"),
    TREE("<font color=\"#228B22\">"),
    VILLAGER("<font color=\"#00f0f0\">"),
    WISE("<font color=\"#FE2EF7\">"),
    X_SPOT("<font color=\"#CC6600\">");

    /**
     * Opening font tag only; the caller appends the text and the closing "</font>".
     */
    private final String color;

    LocationContentType(String color) {
        this.color = color;
    }

    /**
     * Returns the opening tag alone; text appended without the closing tag leaves everything after
     * it in this color.
     */
    public String getColor() {
        return color;
    }
}
