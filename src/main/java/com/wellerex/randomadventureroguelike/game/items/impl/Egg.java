/*
 * Represents an egg tied to a monster id that hatches after a set number of turns, counted by
 * tick. It is priced at zero to buy and sell. The copy constructor needs an Egg and carries over
 * the monster id, the turn target and the progress, so hatching resumes where it left off.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

import java.io.Serializable;

public class Egg extends Item implements Serializable
{
	private int monsterId;
	
	private long turnsNeeded;
	private long currentTurns = 0;

	public Egg(ItemType itemType, String name, int monsterId, long hatchIn)
	{
		super(itemType, name);
		setColor("<font color=\"#00f0f0\">");
		this.monsterId = monsterId;
		this.turnsNeeded = hatchIn;
		calculateAndSetPrice();
		setColor("<font color=\"#00f0f0\">");
	}
	
	public Egg(Item item)
	{
		super(item);
		monsterId = ((Egg) item).getMonsterId();
		turnsNeeded = ((Egg) item).getTurnsNeeded();
		currentTurns = ((Egg) item).getCurrentTurns();
		
		setColor(item.getColor());
	}
	
	@Override
	public void calculateAndSetPrice()
	{
		setBuyPrice(0);
		setSellPrice(0);
	}

	@Override
	public float calculateQuality()
	{
		return getQuality();
	}

	public long getCurrentTurns()
	{
		return currentTurns;
	}

	public int getMonsterId()
	{
		return monsterId;
	}

	public long getTurnsNeeded()
	{
		return turnsNeeded;
	}

	public void setMonsterId(int monsterId)
	{
		this.monsterId = monsterId;
	}

	/**
	 * Tick one unit
	 * 
	 * @return true if this egg has ticked enough (egg has hatched)
	 */
	public boolean tick()
	{
		// With turnsNeeded 3 the third call returns true, and every later call keeps returning
		// true because the counter only grows.
		currentTurns++; 
		return currentTurns >= turnsNeeded;
	}
}
