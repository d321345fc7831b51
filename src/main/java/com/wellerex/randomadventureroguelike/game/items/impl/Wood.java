/*
 * A stackable wood item. Its sell price is drawn from RandomUtils.getRandom(25) when it is built
 * from a Context, and its buy price is set to twice that. The copy constructor builds a wood item
 * from any existing Item through the StackableItem copy constructor.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Wood extends StackableItem {

    public Wood(Context context) {
        super(ItemType.WOOD, context.getString(R.string.text_item_wood));
        setColor("<font color=\"#98795F\">");
        calculateAndSetPrice();
    }

    public Wood(Item item) {
        super(item);
        item.setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        setSellPrice(RandomUtils.getRandom(25));
        // The buy price is always derived from the sell price just set, so a sell price of 12
        // gives a buy price of 24.
        setBuyPrice(getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        // Quality is returned unchanged rather than computed.
        return getQuality();
    }
}
