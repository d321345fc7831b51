/*
 * Mushroom item with a fixed font color; the context constructor names it from resources and
 * prices it through ItemUtils, and toString renders the colored name.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;

public class Mushroom extends Item {

	private static final long serialVersionUID = -1009078348412998092L;

	public Mushroom(GameActivity context) {
		super(ItemType.MUSHROOM, context.getString(R.string.text_item_mushroom));

		setBuyPrice(ItemUtils.getMushroomBuyPrice());
		// A buy price of 15 gives a sell price of 7 + 1 = 8.
		setSellPrice(getBuyPrice() / 2 + 1);
		setColor("<font color=\"#403361\">");
	}

	public Mushroom(ItemType type, String name) {
		super(type, name);
		setColor("<font color=\"#403361\">");
	}

	public Mushroom(Item i) {
		super(i);
		setColor(i.getColor());
	}

	/**
	 * Wraps the name in the item's color markup.
	 */
	@Override
	public String toString() {
		return getColor() + getName() + "</font>";
	}

}
