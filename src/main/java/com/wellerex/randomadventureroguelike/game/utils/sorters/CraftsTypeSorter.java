/*
 * Orders Craft objects by their type, using that type's own compareTo ordering.
 */
package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.items.Craft;

import java.util.Comparator;

public class CraftsTypeSorter implements Comparator<Craft> {
    @Override
    public int compare(Craft lhs, Craft rhs) {
        return lhs.getType().compareTo(rhs.getType());
    }
}
