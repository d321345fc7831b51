/*
 * Orders items by their normal name, ignoring case.
 */
package com.wellerex.randomadventureroguelikepro.utils.sorters;

import com.wellerex.randomadventureroguelikepro.game.items.Item;

import java.util.Comparator;

public class InventoryAlphabeticalSorter implements Comparator<Item> {
    @Override
    public int compare(Item lhs, Item rhs) {
        String name1 = lhs.getNormalName();
        String name2 = rhs.getNormalName();
        int returnVal = String.CASE_INSENSITIVE_ORDER.compare(name1, name2);
        if (returnVal != 0) {
            return returnVal;
        }
        // Names that differ only in case are ordered by reversed case-sensitive order; for "Apple"
        // against "apple", 'a' (97) minus 'A' (65) is positive, so the lowercase name comes first.
        return name2.compareTo(name1);
    }
}
