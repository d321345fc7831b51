/*
 * Stash is a player storage box at a location, holding at most size items. Its capacity starts at
 * 25 and can be raised with increaseSize. addItem refuses new items once the count reaches the
 * current size and reports this through its return value.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Stash extends LocationContent implements Serializable {

    private static final long serialVersionUID = 5450927723140014490L;

    private int level;

    private int size;

    private List<Item> items;

    public Stash() {
        setContentType(LocationContentType.STASH);

        items = new ArrayList<Item>();
        size = 25;
    }

    /**
     * Returns false and stores nothing when the stash is full; the caller must keep the item in
     * that case.
     */
    public boolean addItem(Item item) {
        boolean added = false;
        if (items.size() < size) {
            items.add(item);
            added = true;
        }
        return added;
    }

    /**
     * Removes the given item, matched by equals, and returns nothing.
     */
    public void getItem(Item item) {
        items.remove(item);
    }

    public List<Item> getItems() {
        return items;
    }

    public int getLevel() {
        return level;
    }

    public int getSize() {
        return size;
    }

    public void increaseSize(int amount) {
        this.size += amount;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Capacity can be set below the current item count; existing items stay, and addItem refuses
     * until enough are taken out.
     */
    public void setSize(int size) {
        this.size = size;
    }

}
