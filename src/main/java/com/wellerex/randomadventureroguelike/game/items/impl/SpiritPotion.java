/*
 * Spirit potion item with a fixed colour tag and zero buy and sell prices. Its calculateQuality
 * ignores any stored quality and always reports 0, unlike the stored-quality passthrough of the
 * other items here.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class SpiritPotion extends Item {

    public SpiritPotion(final ItemType itemType, final String name) {
        super(itemType, name);
        this.setColor("<font color=\"#f102f1\">");
        this.calculateAndSetPrice();
    }


    public SpiritPotion(final Item item) {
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
        return 0;
    }

}
