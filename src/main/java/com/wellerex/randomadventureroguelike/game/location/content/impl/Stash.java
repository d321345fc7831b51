/*
 * Holds a stash's items for a location, with a level and a size that starts at 25. Adding passes
 * the list and current size to ItemsManager.addItem, whose boolean result is returned.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Stash extends LocationContent implements Serializable
{
    /**
     * Stays 0 until setLevel is called.
     */
    private int level;
    private List<Item> items;
    private int size;

    public Stash()
    {
        setContentType(LocationContentType.STASH);

        items = new ArrayList<Item>();
        size = 25;
    }

    public boolean addItem(Item item)
    {
        return ItemsManager.addItem(items, size, item);
    }

    /**
     * Removes the first equal item and returns nothing; an absent item leaves the list unchanged.
     */
    public void getItem(Item item)
    {
        items.remove(item);
    }

    public List<Item> getItems()
    {
        return items;
    }

    public int getLevel()
    {
        return level;
    }

    public int getSize()
    {
        return size;
    }

    public void increaseSize(int size)
    {
        // Adds to the current size, e.g. 25 plus 5 gives 30.
        this.size += size;
    }

    public void setItems(List<Item> items)
    {
        // Later adds and removals act on the list passed in.
        this.items = items;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setSize(int size)
    {
        this.size = size;
    }
}
