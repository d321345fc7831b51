/*
 * Death essence item with a fixed font color and no state of its own; the context constructor only
 * looks up the localized name.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class DeathEssence extends Item {

    public DeathEssence(Context context) {
        this(ItemType.DEATHESSENCE, context.getString(R.string.text_item_death_essence));
    }

    public DeathEssence(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#f000f0\">");
    }

    public DeathEssence(Item i) {
        super(i);
        // The copy takes the source's color instead of the fixed one.
        setColor(i.getColor());
    }

}
