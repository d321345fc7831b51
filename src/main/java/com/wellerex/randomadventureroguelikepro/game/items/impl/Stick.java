/*
 * Stick material item. The activity constructor gives it a localized name, a buy price from
 * ItemUtils and a derived sell price, and sets a fixed color tag. Unlike the other materials here,
 * toString returns the bare name with no font markup.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;

public class Stick extends Item {

    public Stick(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#98795F\">");
    }

    public Stick(Item item) {
        super(item);
        setColor(item.getColor());
    }

    public Stick(GameActivity context) {
        super(ItemType.STICK, context.getString(R.string.text_item_stick));
        this.setBuyPrice(ItemUtils.getStickBuyPrice());
        // Sell price is half the buy price rounded down plus one; for example, a buy price of 7
        // gives 4.
        this.setSellPrice((getBuyPrice() / 2) + 1);
        setColor("<font color=\"#98795F\">");
    }

    @Override
    public String toString() {
        return getName();
    }
}
