/*
 * Spirit spell item with a fixed colour tag. Its type-and-name constructor never calls
 * calculateAndSetPrice, so its prices stay as Item's constructor leaves them until that method
 * runs and sets both to zero.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class SpiritSpell extends Item {

    public SpiritSpell(final ItemType itemType, final String name) {
        super(itemType, name);
        this.setColor("<font color=\"#f102f1\">");
    }

    public SpiritSpell(final Item item) {
        super(item);
        this.setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        this.setSellPrice(0);
        this.setBuyPrice(0);
    }


    @Override
    public float calculateQuality() {
        return this.getQuality();
    }


}
