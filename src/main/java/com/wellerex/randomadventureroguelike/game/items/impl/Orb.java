/*
 * Defines a non-stackable orb item with a pink color and fixed prices: sell 250 and buy 500. It is
 * built from an RARActivity or copied from another Item, and only the activity constructor sets
 * the prices.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class Orb extends Item {

    public Orb(RARActivity activity) {
        super(ItemType.ORB, activity.getString(R.string.text_orb));
        super.setColor("<font color=\"#FE2EF7\">");
        this.calculateAndSetPrice();
    }

    public Orb(Item item) {
        super(item);
        this.setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        this.setSellPrice(250);
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String toString() {
        // The string is only the colored name, closed with a font tag.
        return this.getColor() + this.getName() + "</font>";
    }

}
