/*
 * Keeps the player's items in a list alongside a capacity value and offers lookup, filtering,
 * removal and stack-amount changes keyed by item type. It supports both Java serialization and
 * Android Parcel transfer. The parcel form writes a presence byte before the list so that a null
 * list survives the round trip, and writes maxItems last. No method here compares the item count
 * with maxItems. Type lookups scan the list in order and act on the first match.
 */
package com.wellerex.randomadventureroguelike.game.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class Inventory implements Serializable, Parcelable {
    /**
     * Capacity defaults to 15 and changes only through setMaxItems or increaseInventorySize.
     */
    private int maxItems = 15;
    private List<Item> itemList;

    public Inventory() {
        itemList = new ArrayList<>();
    }

    /**
     * Must read in the order writeToParcel writes: the flag byte, then the list only if the flag
     * is 0x01, then maxItems.
     */
    protected Inventory(Parcel in) {
        if (in.readByte() == 0x01) {
            itemList = new ArrayList<>();
            in.readList(itemList, Item.class.getClassLoader());
        } else {
            itemList = null;
        }
        maxItems = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (itemList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(itemList);
        }
        dest.writeInt(maxItems);
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public void increaseInventorySize(int extra) {
        this.maxItems += extra;
    }

    /**
     * Returns a new list in inventory order. Changing the returned list does not change the
     * inventory, but the items themselves are shared.
     */
    public List<Item> getItemTypeList(ItemType type) {
        List<Item> newlist = new ArrayList<>();
        for (Item item : itemList) {
            if (item.getType().equals(type)) {
                newlist.add(item);
            }
        }
        return newlist;
    }

    /**
     * The break stops an item from being added twice when the same type appears more than once in
     * types.
     */
    public List<Item> getItemTypeList(ItemType...types) {
        List<Item> newlist = new ArrayList<>();
        for (Item item : itemList) {
            for (ItemType type : types) {
                if (item.getType().equals(type)) {
                    newlist.add(item);
                    break;
                }
            }

        }
        return newlist;
    }

    public static final Creator<Inventory> CREATOR = new Creator<Inventory>() {
        @Override
        public Inventory createFromParcel(Parcel in) {
            return new Inventory(in);
        }

        @Override
        public Inventory[] newArray(int size) {
            return new Inventory[size];
        }
    };

    /**
     * The match is found first and removed after the loop ends. Removing inside the for-each would
     * trigger ConcurrentModificationException. Only the first item of that type is removed.
     */
    public void removeItemByType(ItemType type) {
        Item itemToRemove = null;
        for (Item item : itemList) {
            if (item.getType().equals(type)) {
                itemToRemove = item;
                break;
            }
        }
        if (itemToRemove != null) {
            itemList.remove(itemToRemove);
        }
    }

    public void removeItemByTypeAndOreType(ItemType type, OreType oreTypeToRemove) {
        Item itemToRemove = null;
        for (Item item : itemList) {
            if (item.getType().equals(type)) {
                // Precondition: every item of the given type must be an Ore, or this cast fails.
                Ore ore = (Ore)item;
                if (oreTypeToRemove.equals(ore.getOreType())) {
                    itemToRemove = item;
                    break;
                }
            }
        }
        if (itemToRemove != null) {
            itemList.remove(itemToRemove);
        }
    }

    /**
     * List.remove(Object) uses equals, so the first item equal to the argument goes, not
     * necessarily the same instance. The result is only logged.
     */
    public void remove(Item item) {
        boolean removed = getItemList().remove(item);
        Timber.d("Removed: " + removed);
    }

    public Item getItemByType(ItemType type) {
        for (Item item : itemList) {
            if (item.getType().equals(type)) {
                return item;
            }
        }
        return null;
    }

    public boolean hasItem(ItemType type) {
        for (Item item : getItemList()) {
            if (item.getType().equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Changes the first item of the type. A non-negative amount, or any stack above 1, is applied
     * and the new amount returned. A negative amount on a stack of 1 or less removes the item and
     * returns 0. For example, 3 with -1 gives 2, and 1 with -1 removes the item and returns 0. The
     * result is also 0 when no item matches.
     */
    public long increaseItemAmountByType(ItemType type, long amount) {
        for (Item item : itemList) {
            if (item.getType().equals(type)) {
                if (item.getAmount() > 1 || amount >= 0) {
                    Timber.d("increasing " + amount + "...");
                    item.increaseAmount(amount);
                    Timber.d("... increased!");
                    Timber.d("2. indexOf: " + itemList.indexOf(item));
                    Timber.v("size itemList: " + itemList.size());
                    return item.getAmount();
                } else {
                    remove(item);
                    return 0L;
                }
            }
        }
        return 0L;
    }

    /**
     * Inventories are equal when both capacity and list contents are equal. The null check on
     * itemList mirrors the parcel's null case.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            Inventory inventoryt = (Inventory)o;
            if (this.maxItems != inventoryt.maxItems) {
                return false;
            } else {
                return this.itemList != null ? this.itemList.equals(inventoryt.itemList) : inventoryt.itemList == null;
            }
        } else {
            return false;
        }
    }

    /**
     * Combines the same two fields as equals, so equal inventories hash alike.
     */
    public int hashCode() {
        int result = this.itemList != null ? this.itemList.hashCode() : 0;
        result = 31 * result + this.maxItems;
        return result;
    }
}
