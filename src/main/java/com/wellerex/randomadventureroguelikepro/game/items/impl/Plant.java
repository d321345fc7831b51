/*
 * Plant item that draws a random plant id and builds a display name holding the species name from
 * Plants.PLANTS_NAMES. It is priced through ItemUtils. The id is its only extra state, and the
 * copy constructor keeps it.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.general.constants.Plants;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

public class Plant extends Item {

	private static final long serialVersionUID = 8564234792136742543L;

	private int id;

	public Plant(GameActivity context) {
		// The name starts empty because it depends on the id rolled below.
		super(ItemType.PLANT, "");

		int plantId = RandomUtils.getRandomPlantId();
		setId(plantId);

		// The id indexes PLANTS_NAMES, so it must be a valid index; the name closes the color font
		// itself and wraps the species in its own font tags.
		setName(context.getString(R.string.text_item_plant)+" </font><font color=\"#FFFFFF\">(</font><font color=\"#0EFF09\">" + Plants.PLANTS_NAMES[plantId] + "</font><font color=\"#FFFFFF\">)</font>");
		setColor("<font color=\"#0EFF09\">");

		setBuyPrice(ItemUtils.getPlantBuyPrice());
		setSellPrice(getBuyPrice() / 2 + 1);
	}

	public Plant(Item i) {
		super(i);
		setColor(i.getColor());

		// Throws ClassCastException unless the source is a Plant.
		id = ((Plant) i).getId();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		// Returns the name built in the constructor, which already holds font markup.
		return getName();
	}

}
