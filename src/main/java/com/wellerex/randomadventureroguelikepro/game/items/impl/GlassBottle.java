/*
 * Glass bottle item with a fixed font color. Only the context constructor sets prices, from
 * ItemUtils, and both toString forms render the colored name.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;

public class GlassBottle extends Item {

	private static final long serialVersionUID = 7742205770017275491L;

	public GlassBottle(GameActivity context) {
		super(ItemType.GLASSBOTTLE, context.getString(R.string.text_item_glassbottle));

		setBuyPrice(ItemUtils.getGlassBottleBuyPrice());
		// The sell price is half the buy price, rounded down, plus one; a buy price of 9 gives 5.
		setSellPrice(getBuyPrice() / 2 + 1);
		setColor("<font color=\"#439B81\">");
	}

	public GlassBottle(ItemType type, String name) {
		super(type, name);
		setColor("<font color=\"#439B81\">");
	}

	public GlassBottle(Item i) {
		super(i);
		setColor(i.getColor());
	}

	/**
	 * Gives the same output as the context overload, which never reads its argument.
	 */
	@Override
	public String toString() {
		return getColor() + getName() + "</font>";
	}

	public String toString(GameActivity context) {
		return getColor() + getName() + "</font>";
	}

}
