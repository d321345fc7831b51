/*
 * Defines a stackable mushroom item whose color comes from the MUSHROOM ItemType rather than a
 * literal. Its price is rolled at creation, and its display string is just the colored name.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Mushroom extends StackableItem {

    public Mushroom(Context ctx) {
        super(ItemType.MUSHROOM, ctx.getString(R.string.text_item_mushroom));
        super.setColor(ItemType.MUSHROOM.getColor());
        this.calculateAndSetPrice();
    }

    public Mushroom(Item item) {
        super(item);
        this.setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        // The sell price comes from RandomUtils.getRandom(20), and the buy price is double it.
        this.setSellPrice(RandomUtils.getRandom(20));
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String toString() {
        // This replaces StackableItem's string with the colored name and a closing font tag only.
        return this.getColor() + this.getName() + "</font>";
    }

}
