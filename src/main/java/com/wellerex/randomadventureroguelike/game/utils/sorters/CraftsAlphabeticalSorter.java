/*
 * Orders Craft objects A to Z by comparing their names with case-sensitive String.compareTo.
 */
package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.items.Craft;

import java.util.Comparator;

public class CraftsAlphabeticalSorter implements Comparator<Craft> {
    @Override
    public int compare(Craft lhs, Craft rhs) {
        return lhs.getName().compareTo(rhs.getName());
    }
}
