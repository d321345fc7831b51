/*
 * String material item, with "Item" added to its class name. The activity constructor gives it a
 * localized name, a buy price from ItemUtils and a derived sell price; the other constructors set
 * a fixed color tag or copy an existing item's color. toString wraps the name in that tag.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;

public class StringItem extends Item {

	private static final long serialVersionUID = 2635525794009302674L;

	public StringItem(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#2EFA29\">");
    }

    public StringItem(Item item) {
        super(item);
        setColor(item.getColor());
    }

    public StringItem(GameActivity context) {
        super(ItemType.STRING, context.getString(R.string.text_item_string));
        this.setBuyPrice(ItemUtils.getStringBuyPrice());
        // Sell price is half the buy price rounded down plus one; for example, a buy price of 3
        // gives 2.
        this.setSellPrice((getBuyPrice() / 2) + 1);
        setColor("<font color=\"#2EFA29\">");
    }

    @Override
    public String toString() {
        return getColor() + getName() + "</font>";
    }
}
