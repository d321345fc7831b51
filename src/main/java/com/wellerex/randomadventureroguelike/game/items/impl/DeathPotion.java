/*
 * Represents a death potion with a fixed price of 2500 to sell and 5000 to buy, set only when
 * calculateAndSetPrice is called, since neither constructor calls it.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class DeathPotion extends Item
{

	public DeathPotion(ItemType itemType, String name)
	{
		super(itemType, name);
		setColor("<font color=\"#f000f0\">");
	}
	
	public DeathPotion(Item item)
	{
		super(item);
		setColor(item.getColor());
	}
	
	@Override
	public void calculateAndSetPrice()
	{
		setSellPrice(2500);
		setBuyPrice(getSellPrice() * 2);
	}

	@Override
	public float calculateQuality()
	{
		return getQuality();
	}

}
