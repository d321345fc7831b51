package com.wellerex.randomadventureroguelikepro.utils.sorters;

import com.wellerex.randomadventureroguelikepro.game.items.Craft;

import java.util.Comparator;

public class CraftsAlphabeticalSorter implements Comparator<Craft> {
    @Override
    public int compare(Craft lhs, Craft rhs) {
        // Case-sensitive ascending order by name.
        return lhs.getName().compareTo(rhs.getName());
    }
}
