/*
 * Orders Item objects by their type, using that type's own compareTo ordering.
 */
package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.items.Item;

import java.util.Comparator;

public class InventoryTypeSorter implements Comparator<Item> {
    @Override
    public int compare(Item lhs, Item rhs) {
        return lhs.getType().compareTo(rhs.getType());
    }
}
