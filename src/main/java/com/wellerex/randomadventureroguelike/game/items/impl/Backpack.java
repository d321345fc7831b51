/*
 * Backpack item whose size sets its price: each change of size through setSize recomputes the buy
 * price from ItemUtils and sets the sell price to half the buy price plus one. The display string
 * shows the size in brackets after the colored name.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Backpack extends Item {

    /**
     * Starts at 5, so a backpack built without a level is priced for size 5.
     */
    private int size = 5;

    public Backpack(GameActivity context) {
        super(ItemType.BACKPACK, context.getString(R.string.text_item_backpack));

        setColor("<font color=\"#CCCC00\">");

        setBuyPrice(ItemUtils.getBackpackBuyPrice(getSize()));
        // Integer division: a buy price of 41 gives a sell price of 20 + 1 = 21.
        setSellPrice(getBuyPrice() / 2 + 1);
    }

    /**
     * The size is rolled from the level, and setSize sets the prices from it.
     */
    public Backpack(GameActivity context, int level) {
        // The chained constructor first prices the default size 5, and setSize then replaces those
        // prices.
        this(context);
        setSize(RandomUtils.getRandomBackpackSize(level));
    }

    public Backpack(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#CCCC00\">");
    }

    public Backpack(Item i) {
        super(i);
        setColor(i.getColor());

        // Throws ClassCastException unless the source is a Backpack; setSize then recomputes both
        // prices from the copied size.
        Backpack c = (Backpack) i;
        setSize(c.getSize());
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
        
        setBuyPrice(ItemUtils.getBackpackBuyPrice(getSize()));
        setSellPrice(getBuyPrice() / 2 + 1);
    }

    public String toString(GameActivity context) {
        return getColor() + getName() + "</font>"
        + "<font color=\"#FFFFFF\"> [</font>"
        + "<font color=\"#00f0f0\">" + getSize() + "</font><font color=\"#FFFFFF\">]</font>";
    }

}
