/*
 * Represents a caught fish as a kind of Food, named after the fish looked up by id, with a random
 * hunger fill. The sell price is the hunger fill plus a random extra bounded by it, and the buy
 * price doubles that. The copy constructor redraws the price instead of keeping the copied one.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public class Fish extends Food implements Serializable {
	/**
	 * Stays -1 unless it is set by the id constructor or by setId.
	 */
	private int id = -1;
	
	public Fish(RARActivity activity, int id)
	{
		super(ItemType.FISH, activity.getString(R.string.text_item_fish) + " (" + ItemUtils.getFishName(id) + ")");
		setId(id);
		setColor("<font color=\"#5085EF\">");
		setHungerFill(RandomUtils.getRandom(25));
		calculateAndSetPrice();
	}
	
	public Fish(Item item)
	{
		super(item);
		Fish aux = (Fish) item;
		setColor(aux.getColor());
		setHungerFill(aux.getHungerFill());
		calculateAndSetPrice();
	}
	
	@Override
	public void calculateAndSetPrice()
	{
		setSellPrice(1*getHungerFill() + RandomUtils.getRandom(getHungerFill()));
		setBuyPrice(getSellPrice() * 2);
	}
	
	@Override
	public float calculateQuality()
	{
		return getQuality();
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

}
