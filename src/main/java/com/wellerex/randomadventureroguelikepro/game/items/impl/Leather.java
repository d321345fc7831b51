/*
 * Leather item with a fixed font color; the context constructor names it from resources and prices
 * it through ItemUtils, while the other constructors set only the color.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;

public class Leather extends Item {

	private static final long serialVersionUID = 2635525794009302674L;

	public Leather(GameActivity context) {
		super(ItemType.LEATHER, context.getString(R.string.text_item_leather));

		setBuyPrice(ItemUtils.getLeatherBuyPrice());
		// Halving with integer division and adding one keeps the sell price at least 1 for any
		// non-negative buy price.
		setSellPrice(getBuyPrice() / 2 + 1);
		setColor("<font color=\"#AD6452\">");
	}

	public Leather(ItemType type, String name) {
		super(type, name);
		setColor("<font color=\"#AD6452\">");
	}

	public Leather(Item i) {
		super(i);
		setColor(i.getColor());
	}

}
