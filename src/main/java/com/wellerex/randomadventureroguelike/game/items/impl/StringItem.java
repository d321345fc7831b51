/*
 * Stackable string item displayed as its localized name wrapped in an HTML font tag. The context
 * constructor sets the colour tag and draws a random price, and the copy constructor reuses the
 * source's colour tag without repricing.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class StringItem extends StackableItem {

    public StringItem(final Context ctx) {
        super(ItemType.STRING, ctx.getString(R.string.text_item_string));
        this.setColor("<font color=\"#2EFA29\">");
        this.calculateAndSetPrice();
    }


    public StringItem(final Item item) {
        super(item);
        this.setColor(item.getColor());
    }


    @Override
    public void calculateAndSetPrice() {
        // The sell price comes from RandomUtils.getRandom(20) and the buy price is twice it, so 7
        // becomes 14.
        this.setSellPrice(RandomUtils.getRandom(20));
        this.setBuyPrice(2 * this.getSellPrice());
    }


    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String toString() {
        return this.getColor() + this.getName() + "</font>";
    }

}
