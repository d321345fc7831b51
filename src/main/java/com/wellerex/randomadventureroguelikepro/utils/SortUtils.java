/*
 * Sorts craft, item or pet lists in place by choosing a comparator for the requested SortType and
 * handing it to Collections.sort, which is stable, so equal entries keep their prior order. Crafts
 * and items accept ALPHABETICAL and TYPE, while pets accept ALPHABETICAL and LEVEL. Any other type
 * is logged as an error and leaves the list as it was. A null sortType fails at the switch.
 */
package com.wellerex.randomadventureroguelikepro.utils;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.enums.SortType;
import com.wellerex.randomadventureroguelikepro.game.entities.Pet;
import com.wellerex.randomadventureroguelikepro.game.items.Craft;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.sorters.CraftsAlphabeticalSorter;
import com.wellerex.randomadventureroguelikepro.utils.sorters.CraftsTypeSorter;
import com.wellerex.randomadventureroguelikepro.utils.sorters.InventoryAlphabeticalSorter;
import com.wellerex.randomadventureroguelikepro.utils.sorters.InventoryTypeSorter;
import com.wellerex.randomadventureroguelikepro.utils.sorters.PetsAlphabeticalSorter;
import com.wellerex.randomadventureroguelikepro.utils.sorters.PetsLevelSorter;

import java.util.Collections;
import java.util.List;

public class SortUtils {

    /**
     * The log tag is the class's fully qualified name.
     */
    public static final String TAG = SortUtils.class.getName();

    public static void sortCraftRecipes(List<Craft> crafts, SortType sortType) {
        switch (sortType){
            case ALPHABETICAL:
                // A new comparator is created on each call, because the comparators hold no state.
                Collections.sort(crafts, new CraftsAlphabeticalSorter());
                break;
            case TYPE:
                Collections.sort(crafts, new CraftsTypeSorter());
                break;
            default:
                Log.e(TAG, "Sorter for " + sortType + " not implemented!");
                break;
        }
    }

    public static void sortItems(List<Item> items, SortType sortType){
        switch (sortType){
            case ALPHABETICAL:
                Collections.sort(items, new InventoryAlphabeticalSorter());
                break;
            case TYPE:
                Collections.sort(items, new InventoryTypeSorter());
                break;
            default:
                Log.e(TAG, "Sorter for " + sortType + " not implemented!");
                break;

        }
    }

    public static void sortPets(List<Pet> pets, SortType sortType){
        switch (sortType){
            case ALPHABETICAL:
                Collections.sort(pets, new PetsAlphabeticalSorter());
                break;
            case LEVEL:
                Collections.sort(pets, new PetsLevelSorter());
                break;
            default:
                Log.e(TAG, "Sorter for " + sortType + " not implemented!");
                break;
        }

    }
}
