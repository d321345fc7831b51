/*
 * Location content marking a spot with an X; it holds a chest given when it is built and
 * replaceable through setChest. It prints a line telling the player there is an X on the ground.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;

public class XSpot extends LocationContent {

	private static final long serialVersionUID = -2364961852713261193L;
	/**
	 * The chest is stored as given; nothing here checks it for null.
	 */
	private Chest chest;

	public XSpot(Chest chest) {
		super();

		setContentType(LocationContentType.X_SPOT);
		this.chest = chest;
	}

	/**
	 * @return the chest
	 */
	public Chest getChest() {
		return chest;
	}

	@Override
	public void print(GameActivity main) {
		// Writes "there's a", then a brown X, then "on the ground" and a period; the two phrases
		// come from string resources and the rest is in white font tags.
		main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_theres_a)
				+ " </font><font color=\"#97694F\">X </font><font color=\"#FFFFFF\">"
				+ main.getString(R.string.text_on_the_ground)
				+ "</font><font color=\"#FFFFFF\">.</font>");
	}

	/**
	 * @param chest the chest to set
	 */
	public void setChest(Chest chest) {
		this.chest = chest;
	}

}
