/*
 * Bone item with a fixed font color; only the context constructor sets prices, and the other
 * constructors set just the color.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;

public class Bone extends Item {

	public Bone(GameActivity context) {
		super(ItemType.BONE, context.getString(R.string.text_item_bone));

		setBuyPrice(ItemUtils.getBoneBuyPrice());
		// The sell price is half the buy price, rounded down, plus one.
		setSellPrice((getBuyPrice()) / 2 + 1);
		setColor("<font color=\"#555555\">");
	}

	public Bone(ItemType type, String name) {
		super(type, name);
		setColor("<font color=\"#555555\">");
	}

	public Bone(Item i) {
		super(i);
		setColor(i.getColor());
	}

	/**
	 * Delegates with null, which the overload never reads, and yields the colored name.
	 */
	@Override
	public String toString() {
		return toString(null);
	}

	public String toString(GameActivity context) {
		return getColor() + getName() + "</font>";
	}

}
