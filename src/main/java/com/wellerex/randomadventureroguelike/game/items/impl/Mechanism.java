/*
 * Mechanism item that adds nothing to Item: both constructors only delegate, and no color is set.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class Mechanism extends Item {

	private static final long serialVersionUID = 1886775934366895395L;

	public Mechanism(ItemType type, String name) {
		super(type, name);
	}

	public Mechanism(Item i) {
		super(i);
	}

}
