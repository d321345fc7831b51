/*
 * Represents a stackable coal item: the type-and-name constructor draws a sell price from
 * RandomUtils.getRandom(10) and sets the buy price to twice it, while the copy constructor draws
 * no new price.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Coal extends StackableItem
{
	public Coal(ItemType itemType, String name)
	{
		super(itemType, name);
		setColor("<font color=\"#777777\">");
		calculateAndSetPrice();
	}
	
	public Coal(Item item)
	{
		super(item);
		setColor(item.getColor());
	}

	@Override
	public void calculateAndSetPrice()
	{
		setSellPrice(RandomUtils.getRandom(10));
		setBuyPrice(getSellPrice() * 2);
	}

	@Override
	public float calculateQuality()
	{
		return getQuality();
	}

}
