/*
 * Rock is a mineable location content with a remaining-mines counter and a level. The counter is
 * lowered one step at a time and read back with getMinesLeft. print adds a one-line "there's a
 * rock here" message in the content type's color.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

public class Rock extends LocationContent {

	private static final long serialVersionUID = 2487574666330630748L;

	private int minesLeft;

	private int level;


	public Rock(int mines, int level) {

		setContentType(LocationContentType.ROCK);

		this.minesLeft = mines;
		this.level = level;

	}

	public void decreaseMinesLeft() {
		// Lowers the count by one, with no check against going below zero.
		minesLeft--;
	}

	public int getLevel() {
		return level;
	}

	public int getMinesLeft() {
		return minesLeft;
	}

	@Override
	public void print(GameActivity view) {

		// The opening font tag comes from getContentType().getColor() and is closed by the
		// "</font>" that follows the rock label.
		view.addText("<font color=\"#FFFFFF\">" + view.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>"
				+ getContentType().getColor() + view.getString(R.string.text_rock_capitalized) + "</font> <font color=\"#FFFFFF\">" + view.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");

	}

	public void setLevel(int level) {
		this.level = level;
	}

}
