/*
 * Represents a grey bone item with a random sell price and a buy price of double that. Only the
 * Context constructor draws a price; the other two do not call calculateAndSetPrice.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Bone extends Item
{

	public Bone(Context context)
	{
		super(ItemType.BONE, context.getString(R.string.text_item_bone));
		setColor("<font color=\"#555555\">");
		calculateAndSetPrice();
	}
	
	public Bone(ItemType itemType, String name)
	{
		super(itemType, name);
		setColor("<font color=\"#555555\">");
	}
	
	public Bone(Item item)
	{
		super(item);
		setColor(item.getColor());
	}
	
	@Override
	public void calculateAndSetPrice()
	{
		setSellPrice(RandomUtils.getRandom(3, 7));
		setBuyPrice(getSellPrice() * 2);
	}

	@Override
	public float calculateQuality()
	{
		// Returns the stored quality; bones compute nothing of their own.
		return getQuality();
	}
	
	@Override
	public String toString()
	{
		return toString(null);
	}
	
	@Override
	public String toString(GameActivity activity)
	{
		return getColor() + getName() + "</font>";
	}

}
