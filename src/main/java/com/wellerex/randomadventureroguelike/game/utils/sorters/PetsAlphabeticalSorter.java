/*
 * Orders Pet objects by name in reverse, Z to A, because the right-hand name is compared against
 * the left.
 */
package com.wellerex.randomadventureroguelike.game.utils.sorters;

import com.wellerex.randomadventureroguelike.game.entities.Pet;

import java.util.Comparator;

public class PetsAlphabeticalSorter implements Comparator<Pet> {
    @Override
    public int compare(Pet lhs, Pet rhs) {
        return rhs.getName().compareTo(lhs.getName());
    }
}
