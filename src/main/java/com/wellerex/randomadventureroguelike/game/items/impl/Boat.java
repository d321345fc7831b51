/*
 * Represents a boat item with a limited number of uses, priced from its remaining uses. The
 * activity constructor draws the uses at random, derives quality as uses over five, then the sell
 * price from quality and the buy price from the sell price, so that order must hold.
 * decreaseUsesLeft reports when the boat is used up.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Boat extends Item {

	private static final long serialVersionUID = 2207178155728639244L;
    
	private int usesLeft;
	
	/* Constructors */
	public Boat(RARActivity activity)
	{
		super(ItemType.BOAT, activity.getString(R.string.text_item_boat));
		setColor("<font color=\"#98795F\">");
		setUsesLeft(RandomUtils.getRandom(5));
		setQuality(calculateQuality());
		// With 4 uses, quality is 0.8, giving sell price 800 and buy price 1600.
		setSellPrice((int) (1000 * getQuality()));
		setBuyPrice(getSellPrice() * 2);
	}
	
	public Boat(ItemType itemType, String name)
	{
		super(itemType, name);
		setColor("<font color=\"#98795F\">");
	}
	
	public Boat(Item item)
	{
		super(item);
		setColor(item.getColor());
		usesLeft = ((Boat) item).getUsesLeft();
	}
	
	/* Public methods */
	@Override
	public void calculateAndSetPrice()
	{

	}
	
	@Override
	public float calculateQuality()
	{
		return usesLeft/5f;
	}

	/**
	 * 
	 * @return True if boat needs to be removed from inventory
	 */
	public boolean decreaseUsesLeft()
	{
		usesLeft--;
		// Returns true once uses reach zero or below, so a boat with zero uses reports removal on
		// its first use.
		return usesLeft <= 0;
	}
	
	public int getUsesLeft()
	{
		return usesLeft;
	}


	public void setUsesLeft(int usesLeft)
	{
		this.usesLeft = usesLeft;
	}

	/* Overriden methods */
	@Override
	public String toString()
	{
		return toString(null);
	}
	
	@Override
	public String toString(GameActivity activity)
	{
		return getColor() + getName() + "</font>" + "<font color=\"#FFFFFF\"> [</font>" + "<font color=\"#00f0f0\">" + usesLeft + "</font>" + "<font color=\"#FFFFFF\">]</font>";
	}

}
