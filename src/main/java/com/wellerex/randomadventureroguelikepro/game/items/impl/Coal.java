/*
 * Coal item priced at construction from a random roll.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

public class Coal extends Item {

	public Coal(ItemType type, String name) {
		super(type, name);

		setColor("<font color=\"#777777\">");

		// The buy price is ten times the roll plus two; a roll of 3 gives 32 and a sell price of
		// 16 + 1 = 17.
		setBuyPrice(RandomUtils.getRandomFive() * 10 + 2);
		setSellPrice(getBuyPrice() / 2 + 1);
	}

	public Coal(Item i) {
		super(i);
		// The copy takes the source's color.
		setColor(i.getColor());
	}

}
