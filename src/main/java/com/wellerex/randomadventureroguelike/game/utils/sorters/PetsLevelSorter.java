/*
 * Orders Pet objects by ascending level, using the difference of the two levels as the result.
 */
package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.entities.Pet;

import java.util.Comparator;

public class PetsLevelSorter implements Comparator<Pet> {
    @Override
    public int compare(Pet lhs, Pet rhs) {
        return lhs.getLevel() - rhs.getLevel();
    }
}
