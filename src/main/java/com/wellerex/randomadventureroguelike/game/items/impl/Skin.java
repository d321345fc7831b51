/*
 * Stackable skin item named from a string resource looked up through the game activity. Its
 * activity constructor sets no colour tag, and toString defers to Item's own formatting.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Skin extends StackableItem {

    public Skin(final GameActivity activity) {
        super(ItemType.SKIN, activity.getString(R.string.text_item_skin));
        this.calculateAndSetPrice();
    }

    public Skin(final Item item) {
        super(item);
        this.setColor(item.getColor());
    }


    @Override
    public void calculateAndSetPrice() {
        // The sell price comes from RandomUtils.getRandom(30) and the buy price is fixed at twice
        // it, so a sell price of 12 gives a buy price of 24.
        this.setSellPrice(RandomUtils.getRandom(30));
        this.setBuyPrice(2 * this.getSellPrice());
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }


    @Override
    public String toString() {
        return super.toString();
    }

}
