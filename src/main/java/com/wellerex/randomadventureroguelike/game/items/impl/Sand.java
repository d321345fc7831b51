/*
 * Stackable sand item whose display text wraps its localized name in an HTML font tag. The context
 * constructor sets a fixed colour tag and then draws a random price, while the copy constructor
 * takes the source item's colour tag and does not reprice.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Sand extends StackableItem {

    public Sand(final Context ctx) {
        super(ItemType.SAND, ctx.getString(R.string.text_item_sandbag));
        this.setColor("<font color=\"#C8B7A3\">");
        this.calculateAndSetPrice();
    }


    public Sand(final Item item) {
        super(item);
        this.setColor(item.getColor());
    }


    @Override
    public void calculateAndSetPrice() {
        // The buy price is always double the random sell price.
        this.setSellPrice(RandomUtils.getRandom(25));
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
