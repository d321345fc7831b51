/*
 * Defines a stackable plank item with a brown color and a random price rolled at creation. Unlike
 * its siblings, its string form is the bare name with no color markup.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Plank extends StackableItem {

    public Plank(GameActivity activity) {
        super(ItemType.PLANK, activity.getString(R.string.text_item_plank));
        super.setColor("<font color=\"#98795F\">");
        this.calculateAndSetPrice();
    }

    public Plank(Item item) {
        super(item);
        this.setColor(item.getColor());
    }

    @Override
    public void calculateAndSetPrice() {
        // The sell price comes from RandomUtils.getRandom(25), and the buy price is twice that.
        this.setSellPrice(RandomUtils.getRandom(25));
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String toString() {
        // Only getName is returned, so the color set in the constructor never shows in this
        // string.
        return this.getName();
    }

}
