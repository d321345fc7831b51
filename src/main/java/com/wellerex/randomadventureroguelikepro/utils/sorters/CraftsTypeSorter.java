package com.wellerex.randomadventureroguelikepro.utils.sorters;

import com.wellerex.randomadventureroguelikepro.game.items.Craft;

import java.util.Comparator;

public class CraftsTypeSorter implements Comparator<Craft> {
    @Override
    public int compare(Craft lhs, Craft rhs) {
        // Ascending order by type's natural ordering.
        return lhs.getType().compareTo(rhs.getType());
    }
}
