/*
 * Spirit essence item that carries a fixed colour tag and is worth nothing in trade, because
 * pricing always sets both buy and sell price to zero. Quality is returned as stored and never
 * computed.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class SpiritEssence extends Item {

    public SpiritEssence(final ItemType itemType, final String name) {
        super(itemType, name);
        this.setColor("<font color=\"#f102f1\">");
        this.calculateAndSetPrice();
    }


    public SpiritEssence(final Item item) {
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
