/*
 * Plank item with a fixed font color; the context constructor gives it a small random price.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

public class Plank extends Item {

	public Plank(GameActivity context) {
		super(ItemType.PLANK, context.getString(R.string.text_item_plank));

		// Math.random() is in [0, 1), so the product stays below 30 and truncation gives 0 to 29;
		// a draw of 0.5 gives 15 and a sell price of 8.
		setBuyPrice((int) ((Math.random() * 25) * 1.2f));
		setSellPrice(getBuyPrice() / 2 + 1);
		setColor("<font color=\"#98795F\">");
	}

	public Plank(ItemType type, String name) {
		super(type, name);
		setColor("<font color=\"#98795F\">");
	}

	public Plank(Item i) {
		super(i);
		setColor(i.getColor());
	}

	@Override
	public String toString() {
		// Returns the bare name without the color markup.
		return getName();
	}
}
