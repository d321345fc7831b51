/*
 * Sorts inventory items, craft recipes and pets in place according to a SortType, choosing a
 * comparator class for each kind of list and handing it to Collections.sort. Each method accepts
 * two sort types: alphabetical for all three, then type for items and crafts, or level for pets.
 * Any other type is logged as an error and the list is left in its original order.
 */
package com.wellerex.randomadventureroguelike.game.utils;

import android.util.Log;

import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.enums.SortType;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.sorters.CraftsAlphabeticalSorter;
import com.wellerex.randomadventureroguelike.game.utils.sorters.CraftsTypeSorter;
import com.wellerex.randomadventureroguelike.game.utils.sorters.InventoryAlphabeticalSorter;
import com.wellerex.randomadventureroguelike.game.utils.sorters.InventoryTypeSorter;
import com.wellerex.randomadventureroguelike.game.utils.sorters.PetsAlphabeticalSorter;
import com.wellerex.randomadventureroguelike.game.utils.sorters.PetsLevelSorter;

import java.util.Collections;
import java.util.List;

public class SortUtils {

    /**
     * The fully qualified class name, used as the log tag for the unsupported-sort errors below.
     */
    public static final String TAG = SortUtils.class.getName();

    public static void sortItems(List<Item> items, SortType sortType) {
        // Collections.sort reorders the caller's list itself, so the list must be modifiable; a
        // null sortType makes the switch throw a NullPointerException.
        switch (sortType) {
            case ALPHABETICAL:
                Collections.sort(items, new InventoryAlphabeticalSorter());
                break;
            case TYPE:
                Collections.sort(items, new InventoryTypeSorter());
                break;
            default:
                Log.e(TAG, "Sorter for " + sortType + " not implemented!");
        }
    }

    public static void sortCraftRecipes(List<Craft> crafts, SortType sortType) {
        switch (sortType) {
            case ALPHABETICAL:
                Collections.sort(crafts, new CraftsAlphabeticalSorter());
                break;
            case TYPE:
                Collections.sort(crafts, new CraftsTypeSorter());
                break;
            default:
                Log.e(TAG, "Sorter for " + sortType + " not implemented!");
        }
    }

    public static void sortPets(List<Pet> pets, SortType sortType) {
        switch (sortType) {
            case ALPHABETICAL:
                Collections.sort(pets, new PetsAlphabeticalSorter());
                break;
            case LEVEL:
                // Level is only offered for pets; TYPE here falls through to the default branch.
                Collections.sort(pets, new PetsLevelSorter());
                break;
            default:
                Log.e(TAG, "Sorter for " + sortType + " not implemented!");
        }
    }

}
