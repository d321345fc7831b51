/*
 * Announces a fishing spot at a location. The constructor tags the object with the FISHING_SPOT
 * content type and keeps the fish id array. print writes one HTML-coloured sentence about the spot
 * to the game activity's text output.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class FishingSpot extends LocationContent {

	private static final long serialVersionUID = -2604499909192149429L;
	/**
	 * Stored as the same array reference the caller passed; print never reads it.
	 */
	private int[] fishesIds;

	public FishingSpot(int[] fishesIds) {
		setContentType(LocationContentType.FISHING_SPOT);
		this.fishesIds = fishesIds;
	}

	@Override
	public void print(GameActivity context) {
		StringBuilder sb = new StringBuilder();
		// Unlike the base print, the label comes from the fishing spot string resource, while the
		// article still comes from the content type's text.
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_theres))
				.append(StringUtils.getAOrAn(getContentType().toString())).append("</font>")
				.append(getContentType().getColor())
				.append(context.getString(R.string.text_fishing_spot)).append("</font>");
		sb.append(" <font color=\"#FFFFFF\">").append(context.getString(R.string.text_here))
				.append("</font><font color=\"#FFFFFF\">.</font>");
		context.addText(sb.toString());
	}

}
