/*
 * Stackable stick item with a fixed price, since calculateAndSetPrice always sets sell to 2 and
 * buy to 4. A colour tag is stored, but toString returns only the bare name, so no font tag
 * reaches the displayed text.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;

public class Stick extends StackableItem {

    public Stick(final Context ctx) {
        super(ItemType.STICK, ctx.getString(R.string.text_item_stick));
        this.setColor("<font color=\"#98795F\">");
        this.calculateAndSetPrice();
    }

    public Stick(final Item item) {
        super(item);
        this.setColor(item.getColor());
    }


    @Override
    public void calculateAndSetPrice() {
        // The price is not random, so every new stick is priced alike.
        this.setSellPrice(2);
        this.setBuyPrice(2 * this.getSellPrice());
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String toString() {
        return this.getName();
    }

}
