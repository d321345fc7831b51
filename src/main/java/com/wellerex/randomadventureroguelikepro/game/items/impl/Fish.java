/*
 * Fish is a Food of type FISH with its own font color and an id field.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

import java.io.Serializable;

public class Fish extends Food implements Serializable {

	private static final long serialVersionUID = -5057822543616363105L;

	/**
	 * Stays -1 until setId assigns a value.
	 */
	private int id = -1;

	public Fish(Item i) {
		super(i);

		// Throws ClassCastException unless the source is a Fish; the Food copy constructor has
		// already copied these values, and they are set again here.
		Fish f = (Fish) i;

		setColor(f.getColor());
		setHungerFill(f.getHungerFill());
		setSellPrice(i.getSellPrice());
		setBuyPrice(i.getBuyPrice());
	}

	public Fish(String name) {
		super(ItemType.FISH, name);
		setColor("<font color=\"#5085EF\">");
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
