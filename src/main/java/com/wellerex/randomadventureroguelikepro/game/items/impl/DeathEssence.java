package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

/**
 * Only the colour is set; name, type and prices come from the caller or the copied item.
 */
public class DeathEssence extends Item {

    public DeathEssence(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#f000f0\">");
    }

    public DeathEssence(Item i) {
        super(i);
        setColor(i.getColor());
    }

}
