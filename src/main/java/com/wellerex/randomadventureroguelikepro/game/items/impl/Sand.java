/*
 * Sand material item. The activity constructor gives it a localized name, a buy price from
 * ItemUtils and a derived sell price; the other constructors create it with a fixed color tag or
 * copy an existing item's color. toString wraps the name in that color tag.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;

public class Sand extends Item {

	private static final long serialVersionUID = -4527336562494896624L;

	public Sand(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#C8B7A3\">");
    }

    public Sand(Item item) {
        super(item);
        setColor(item.getColor());
    }

    public Sand(GameActivity context) {
        super(ItemType.SAND, context.getString(R.string.text_item_sandbag));
        this.setBuyPrice(ItemUtils.getSandBuyPrice());
        // Integer division rounds down before adding one; for example, a buy price of 9 gives a
        // sell price of 5.
        this.setSellPrice((getBuyPrice() / 2) + 1);
        setColor("<font color=\"#C8B7A3\">");
    }

    @Override
    public String toString() {
        return getColor() + getName() + "</font>";
    }
}
