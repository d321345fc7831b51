/*
 * Plain relic item. The activity constructor builds a shop relic with a localized name and prices;
 * the other constructors create or copy one without setting prices here. toString wraps the name
 * in the item's color tag.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;

public class Relic extends Item {

    public Relic(GameActivity context) {
        super(ItemType.RELIC, context.getString(R.string.text_item_relic));
        setColor("<font color=\"#C0C0C0\">");
        this.setBuyPrice(ItemUtils.getRelicBuyPrice());
        // The sell price is half the buy price rounded down plus one; for example, a buy price of
        // 25 gives 13.
        this.setSellPrice((getBuyPrice() / 2) + 1);
    }

    public Relic(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#C0C0C0\">");
    }

    public Relic(Item item) {
        super(item);
        // Keeps the source item's color tag instead of the relic default.
        setColor(item.getColor());
    }

    @Override
    public String toString() {
        return getColor() + getName() + "</font>";
    }
}
