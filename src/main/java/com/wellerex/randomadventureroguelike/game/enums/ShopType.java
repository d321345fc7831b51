/*
 * Distinguishes two kinds of shop as bare constants with no data.
 */
package com.wellerex.randomadventureroguelike.game.enums;

/**
 * Shop type
 */
public enum ShopType {

    SHOP,
    BAR
}
