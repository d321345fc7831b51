/*
 * Location content marking a dig spot that holds a chest and prints a brown X line in the log.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;

public class XSpot extends LocationContent {

	private static final long serialVersionUID = -2364961852713261193L;
	
	/**
	 * The chest this spot holds, replaceable through setChest; the dig option for the spot is
	 * offered only to a player who has a shovel.
	 */
	private Chest chest;
	
	public XSpot(Chest chest) {
		super();
		setContentType(LocationContentType.X_SPOT);
		this.chest = chest;
	}
	
	public Chest getChest() {
		return chest;
	}

	@Override
	public void print(GameActivity main) {
		main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_theres_a) + " </font><font color=\"#97694F\">X </font><font color=\"#FFFFFF\">" + main.getString(R.string.text_on_the_ground) + "</font><font color=\"#FFFFFF\">.</font>");
	}

	public void setChest(Chest chest) {
		this.chest = chest;
	}

}
