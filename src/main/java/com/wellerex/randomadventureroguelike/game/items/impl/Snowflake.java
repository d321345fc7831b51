/*
 * Stackable snowflake item shown as its localized name inside an HTML font tag. The context
 * constructor fixes the colour tag before pricing, and the copy constructor carries the source
 * item's colour tag over without drawing a new price.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Snowflake extends StackableItem {

    public Snowflake(final Context ctx) {
        super(ItemType.SNOWFLAKE, ctx.getString(R.string.text_item_snowflake));
        this.setColor("<font color=\"#74BBFB\">");
        this.calculateAndSetPrice();
    }

    public Snowflake(final Item item) {
        super(item);
        this.setColor(item.getColor());
    }


    @Override
    public void calculateAndSetPrice() {
        // The sell price is random from RandomUtils.getRandom(20) and the buy price doubles it, so
        // 9 becomes 18.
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
