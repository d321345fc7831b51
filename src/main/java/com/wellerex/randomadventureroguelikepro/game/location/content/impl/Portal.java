/*
 * A portal on a location that leads to a set of target coordinates. print shows the destination
 * coordinates only after portalCrossed is set; before that it prints a general line with no
 * target. The coordinates and the crossed flag are plain fields with getters and setters.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;

import java.io.Serializable;

public class Portal extends LocationContent implements Serializable{

	private static final long serialVersionUID = 1418097218633906833L;
	
	private Coordinates coordinates;
	/**
	 * Starts false and changes only through setPortalCrossed. It decides whether print reveals the
	 * destination.
	 */
	private boolean portalCrossed = false;
	
	public Portal(Coordinates coordinates) {
		setContentType(LocationContentType.PORTAL);
		this.coordinates = coordinates;
	}
	
	public Coordinates getCoordinates() {
		return coordinates;
	}
	
	public boolean isPortalCrossed() {
		return portalCrossed;
	}
	
	@Override
	public void print(GameActivity act) {
		if (isPortalCrossed()) {
			// getCoordinates().toString() supplies the destination text, so coordinates must not
			// be null once the portal is crossed.
			act.addText("<font color=\"#FFFFFF\">" + act.getString(R.string.text_theres_a)
					 + " </font><font color=\"#f000f0\">" + act.getString(R.string.text_portal) + "</font> "
					 + "<font color=\"#FFFFFF\">" + act.getString(R.string.text_leading) + " </font>" + this.getCoordinates().toString()
					 + "<font color=\"#FFFFFF\">!</font>");
		} else {
			act.addText("<font color=\"#FFFFFF\">" + act.getString(R.string.text_theres_a)
					 + " </font><font color=\"#f000f0\">" + act.getString(R.string.text_portal) + "</font> "
					 + "<font color=\"#FFFFFF\">" + act.getString(R.string.text_leading_somewhere) + " </font>...");
		}
	}
	
	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}
	
	public void setPortalCrossed(boolean portalCrossed) {
		this.portalCrossed = portalCrossed;
	}
	
}
