/*
 * Represents a campfire with a limited number of uses. decreaseUses spends one use and reports
 * when none remain. print shows the remaining count in red in the location text.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.io.Serializable;

public class Firecamp extends LocationContent implements Serializable {

	private static final long serialVersionUID = 8186336688331510371L;
	/**
	 * Starts at the constructor value and only goes down through decreaseUses.
	 */
	private int usesLeft = 0;

	public Firecamp(int usesLeft) {
		setContentType(LocationContentType.FIRECAMP);
		this.usesLeft = usesLeft;
	}

	/**
	 * Returns true once the count reaches 0 or below; for example, 1 becomes 0 and returns true.
	 * Further calls push it negative and keep returning true.
	 */
	public boolean decreaseUses() {
		usesLeft--;
		if (usesLeft <= 0) {
			return true;
		}
		return false;
	}

	@Override
	public void print(GameActivity context) {
		StringBuilder sb = new StringBuilder();
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_theres))
				.append(StringUtils.getAOrAn(getContentType().toString())).append("</font>");
		// A fixed red label instead of getContentType().getColor(), which the other contents use.
		sb.append("<font color=\"#ff0000\">").append(context.getString(R.string.text_fire_camp))
				.append(" </font>");
		sb.append("<font color=\"#FFFFFF\">(</font><font color=\"#ff0000\">").append(usesLeft)
				.append("</font><font color=\"#FFFFFF\">)</font> ");
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_here))
				.append("</font><font color=\"#FFFFFF\">.</font>");
		context.addText(sb.toString());
	}

}
