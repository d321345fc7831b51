/*
 * Skin material item. The activity constructor gives it a localized name, a buy price from
 * ItemUtils and a derived sell price; the type-and-name constructor sets a fixed color tag, and
 * the copy constructor keeps the source's color. toString wraps the name in the item's color tag.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;

public class Skin extends Item {

	private static final long serialVersionUID = 9007577135440732258L;

	public Skin(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#FFDCB2\">");
    }

    public Skin(Item item) {
        super(item);
        setColor(item.getColor());
    }

    public Skin(GameActivity context) {
        super(ItemType.SKIN, context.getString(R.string.text_item_skin));
        this.setBuyPrice(ItemUtils.getSkinBuyPrice());
        // Sell price is half the buy price rounded down plus one; for example, a buy price of 10
        // gives 6.
        this.setSellPrice((getBuyPrice() / 2) + 1);
    }

    @Override
    public String toString() {
        return getColor() + getName() + "</font>";
    }
}
