/*
 * Tree is a choppable location content holding a count of chops left, which decreaseChopsLeft
 * lowers by one at a time. print adds a one-line "there's a tree here" message in the content
 * type's color.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

public class Tree extends LocationContent {

	private static final long serialVersionUID = 6374428737048257678L;

	private int chopsLeft;

	public Tree(int chops) {

		setContentType(LocationContentType.TREE);

		this.chopsLeft = chops;

	}

	public void decreaseChopsLeft() {
		// Lowers the count by one, with no floor check; the count is read back through
		// getChopsLeft.
		chopsLeft--;
	}

	public int getChopsLeft() {
		return chopsLeft;
	}

	@Override
	public void print(GameActivity view) {
		view.addText("<font color=\"#FFFFFF\">" + view.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>"
				+ getContentType().getColor() + view.getString(R.string.text_tree_capitalized) + "</font> <font color=\"#FFFFFF\">" + view.getString(R.string.text_here)
				+ "</font><font color=\"#FFFFFF\">.</font>");
	}

}
