/*
 * Location content for a tree that records how many chops remain and prints a coloured line
 * announcing the tree in the game log.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class Tree extends LocationContent {

	private static final long serialVersionUID = 6374428737048257678L;

	/**
	 * Remaining chops, set once by the constructor and afterwards changed only by
	 * decreaseChopsLeft.
	 */
	private int chopsLeft;

	public Tree(int chopsLeft) {
		super();
		setContentType(LocationContentType.TREE);
		this.chopsLeft = chopsLeft;
	}

	/**
	 * Subtracts one per call with no floor, so calls made after the count reaches zero leave a
	 * negative value.
	 */
	public void decreaseChopsLeft() {
		chopsLeft--;
	}
	
	public int getChopsLeft() {
		return chopsLeft;
	}
	
	@Override
	public void print(GameActivity main) {
		main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>" + getContentType().getColor() + main.getString(R.string.text_tree_capitalized) + "</font> <font color=\"#FFFFFF\">" + main.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

}
