/*
 * Defines a stackable glass bottle item with a fixed teal color. Its price is rolled once, when it
 * is built from a Context. The copy constructor only restores the color and does not roll a new
 * price.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class GlassBottle extends StackableItem {

    public GlassBottle(Context ctx) {
        super(ItemType.GLASSBOTTLE, ctx.getString(R.string.text_item_glassbottle));
        super.setColor("<font color=\"#439B81\">");
        this.calculateAndSetPrice();
    }

    public GlassBottle(Item item) {
        super(item);
        this.setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        // The sell price comes from RandomUtils.getRandom(101) and the buy price is always double
        // it, so separately created bottles usually differ in price.
        this.setSellPrice(RandomUtils.getRandom(101));
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String toString() {
        // Both overrides just delegate to StackableItem's formatting.
        return super.toString();
    }

    @Override
    public String toString(GameActivity activity) {
        return super.toString(activity);
    }
}
