/*
 * Represents food that fills hunger and may be cooked; subclasses such as Fish build on it. Prices
 * follow hunger fill: calculateAndSetPrice makes the sell price hunger fill plus one and the buy
 * price double that. The copy constructor calls it after copying the fields, so copies are
 * repriced from their hunger fill. getItemInfo picks the cooked or raw description from the cooked
 * flag, and toString shows the name with the hunger fill.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public class Food extends Item implements Serializable
{
	private static final long serialVersionUID = -5057822543616363105L;
	
	private boolean cooked;
	private int hungerFill = 0;
	private int damageDone = 0;

	public Food(GameActivity activity)
	{
		super(ItemType.FOOD, activity.getString(R.string.text_item_food));
		// Hunger fill is the sum of two getRandomFifty draws, and both prices are derived from it
		// afterwards, so this order matters.
		setHungerFill(RandomUtils.getRandomFifty() + RandomUtils.getRandomFifty());
		setBuyPrice(MathUtils.getFoodBuyPrice(this));
		setSellPrice((getBuyPrice()/2)+1);
		setColor("<font color=\"#FFFFFF\">");
	}
	
	/**
	 * Sets no color or price; subclasses such as Fish set them.
	 */
	public Food(ItemType itemType, String name)
	{
		super(itemType, name);
	}
	
	public Food(Item item)
	{
		super(item);
		Food aux = (Food) item;
		setColor(aux.getColor());
		cooked = aux.isCooked();
		damageDone = aux.getDamageDone();
		hungerFill = aux.getHungerFill();
		calculateAndSetPrice();
	}
	
	public Food(String name)
	{
		super(ItemType.FOOD, name);
		setColor("<font color=\"#FFFFFF\">");
	}
	
	@Override
	public void calculateAndSetPrice()
	{
		// With hunger fill 40, the sell price is 41 and the buy price 82.
		setSellPrice(1*hungerFill + 1);
		setBuyPrice(getSellPrice() * 2);
	}

	@Override
	public float calculateQuality()
	{
		return getQuality();
	}
	
	public int getDamageDone()
	{
		return damageDone;
	}

	public int getHungerFill()
	{
		return hungerFill;
	}
	
	@Override
	public String getItemInfo(GameActivity activity)
	{
		String text;
		if (isCooked())
		{
			text = activity.getString(R.string.text_item_info_cooked_food);
		}
		else
		{
			text = activity.getString(R.string.text_item_info_food);
		}
		return text;
	}

	public void increaseHungerFill(int value)
	{
		hungerFill += hungerFill + (value*5);
		// Hunger fill is capped at 100, and then the buy price becomes hunger fill plus one.
		if (hungerFill > 100)
		{
			hungerFill = 100;
		}
		setBuyPrice((1*hungerFill + 1));
	}

	public boolean isCooked()
	{
		return cooked;
	}

	public void setCooked(boolean cooked)
	{
		this.cooked = cooked;
	}	
	
	public void setDamageDone(int damageDone)
	{
		this.damageDone = damageDone;
	}

	public void setHungerFill(int hungerFill)
	{
		this.hungerFill = hungerFill;
	}

	@Override
	public String toString()
	{
		return toString(null);
	}
	
	@Override
	public String toString(GameActivity activity)
	{
		return getName() + "<font color=\"#FFFFFF\"> (</font>" + "<font color=\"#f000f0\">" + hungerFill + "</font>" + "<font color=\"#FFFFFF\">)</font>";
	}
}
