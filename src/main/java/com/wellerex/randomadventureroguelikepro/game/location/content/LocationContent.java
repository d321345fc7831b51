/*
 * Base class for things found at a location, each carrying a LocationContentType that subclasses
 * set in their constructors. Two static helpers scan a content list by type, one returning the
 * first match and one only whether any match exists. print builds a default "there's a/an [type]
 * here." HTML line from the type's colour and toString, which subclasses override to show their
 * own labels.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Helper class to classify the contents of a game Location.
 */
public abstract class LocationContent implements Serializable {

	private static final long serialVersionUID = -4991539259590364954L;
	private LocationContentType contentType;

	/**
	 * Returns the first entry whose type equals type, or null for a null list, an empty list or no
	 * match. Null entries are skipped, but an entry whose type was never set throws
	 * NullPointerException.
	 */
	public static LocationContent getContentType(List<LocationContent> locationContentList,
			LocationContentType type) {
		LocationContent found = null;
		if (locationContentList != null && !locationContentList.isEmpty()) {
			for (LocationContent locationContent : locationContentList) {
				if (locationContent != null && locationContent.getContentType().equals(type)) {
					found = locationContent;
					break;
				}
			}
		}
		return found;
	}

	/**
	 * Same scan as getContentType, reporting only presence; for example, [null, CHEST] searched
	 * for CHEST yields true.
	 */
	public static boolean isContentType(List<LocationContent> locationContentList,
			LocationContentType type) {
		boolean found = false;
		if (locationContentList != null && !locationContentList.isEmpty()) {
			for (LocationContent locationContent : locationContentList) {
				if (locationContent != null && locationContent.getContentType().equals(type)) {
					found = true;
					break;
				}
			}
		}
		return found;
	}

	public LocationContentType getContentType() {
		return contentType;
	}

	/**
	 * The label is toString(), so a subclass that overrides toString changes what this default
	 * line shows.
	 */
	public void print(GameActivity context) {
		StringBuilder sb = new StringBuilder();
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_theres))
				.append(StringUtils.getAOrAn(getContentType().toString())).append("</font>")
				.append(getContentType().getColor()).append(toString()).append("</font>");
		sb.append(" <font color=\"#FFFFFF\">").append(context.getString(R.string.text_here))
				.append("</font><font color=\"#FFFFFF\">.</font>");
		context.addText(sb.toString());
	}

	public void setContentType(LocationContentType contentType) {
		this.contentType = contentType;
	}

	@Override
	public String toString() {
		// Throws NullPointerException if setContentType was never called.
		return contentType.toString();
	}

}
