/*
 * Wood item shown in a brown colour, with a random buy price and a sell price derived from it.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

public class Wood extends Item {

    public Wood(GameActivity activity) {
        super(ItemType.WOOD, activity.getString(R.string.text_item_wood));
        setColor("<font color=\"#98795F\">");
        // Truncation gives 0 to 24; e.g. 17 sells for 17 / 2 + 1 = 9.
        setBuyPrice((int) (Math.random() * 25));
        setSellPrice(getBuyPrice() / 2 + 1);
    }

    /**
     * Same colour and pricing, but with a caller-chosen type and name.
     */
    public Wood(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#98795F\">");
        setBuyPrice((int) (Math.random() * 25));
        setSellPrice(getBuyPrice() / 2 + 1);
    }

    /**
     * Builds from another item through the Item copy constructor, without new random prices.
     */
    public Wood(Item item) {
        super(item);
        item.setColor(item.getColor());
    }
}
