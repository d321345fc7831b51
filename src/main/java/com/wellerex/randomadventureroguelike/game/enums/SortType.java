/*
 * Lists three ordering keys as bare constants with no data or behavior.
 */
package com.wellerex.randomadventureroguelike.game.enums;

/**
 * Sort type
 */
public enum SortType {
    ALPHABETICAL,
    LEVEL,
    TYPE
}
