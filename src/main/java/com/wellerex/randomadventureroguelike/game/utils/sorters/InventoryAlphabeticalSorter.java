/*
 * Orders items by name ignoring case, and breaks ties with a reversed case-sensitive comparison,
 * so "sword" sorts before "Sword" because lowercase 's' outranks 'S'.
 */
package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.items.Item;

import java.util.Comparator;

public class InventoryAlphabeticalSorter implements Comparator<Item> {
    @Override
    public int compare(Item i1, Item i2) {
        String name1 = i1.getNormalName();
        String name2 = i2.getNormalName();

        int comparator = String.CASE_INSENSITIVE_ORDER.compare(name1, name2);
        if (comparator == 0) return name2.compareTo(name1);

        return comparator;
    }
}
