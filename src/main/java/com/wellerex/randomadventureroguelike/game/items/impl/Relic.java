/*
 * Defines a stackable relic item with a silver color and fixed prices: sell 500 and buy 1000. Only
 * the activity constructor sets the prices, and the copy constructor restores only the color.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;

public class Relic extends StackableItem {

    public Relic(GameActivity activity) {
        super(ItemType.RELIC, activity.getString(R.string.text_item_relic));
        super.setColor("<font color=\"#C0C0C0\">");
        this.calculateAndSetPrice();
    }

    public Relic(Item item) {
        super(item);
        this.setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        this.setSellPrice(500);
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String toString() {
        // This replaces StackableItem's string with the colored name closed by a font tag.
        return this.getColor() + this.getName() + "</font>";
    }

}
