/*
 * Defines a stackable leather item with a fixed brown color and a random price rolled at creation.
 * The copy constructor restores only the color.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Leather extends StackableItem {

    public Leather(Context ctx) {
        super(ItemType.LEATHER, ctx.getString(R.string.text_item_leather));
        super.setColor("<font color=\"#AD6452\">");
        this.calculateAndSetPrice();
    }

    public Leather(Item item) {
        super(item);
        this.setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        // The sell price comes from RandomUtils.getRandom(50), and the buy price is twice that.
        // For example, a sell price of 20 gives a buy price of 40.
        this.setSellPrice(RandomUtils.getRandom(50));
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }


}
