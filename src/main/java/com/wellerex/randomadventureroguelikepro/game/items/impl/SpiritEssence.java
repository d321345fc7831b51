/*
 * Spirit essence item with no behavior of its own: one constructor builds it with a fixed color
 * tag, and the other copies an existing item while keeping its color.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

public class SpiritEssence extends Item {

    public SpiritEssence(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#f102f1\">");
    }

    public SpiritEssence(Item item) {
        super(item);
        setColor(item.getColor());
    }
}
