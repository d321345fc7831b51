/*
 * Base type for anything that can sit in a location, tagged with a LocationContentType that each
 * subclass constructor sets through setContentType. The two static helpers scan a content list for
 * a given tag: one returns the first match and the other only reports whether a match exists.
 * print writes a default "there's a/an X here" line coloured by the tag, which subclasses override
 * with their own wording.
 */
package com.wellerex.randomadventureroguelike.game.location.content;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public abstract class LocationContent implements Serializable {

    private LocationContentType contentType;

    /**
     * Returns the first non-null entry whose tag equals the requested one. It returns null for a
     * null list, an empty list or no match, and when several entries share the tag the earliest
     * one wins.
     */
    public static LocationContent getContentType(
            List<LocationContent> locationContentList,
            LocationContentType locationContentType) {
        LocationContent locationContent = null;

        if (locationContentList != null && !locationContentList.isEmpty()) {

            for (LocationContent content : locationContentList) {
                if (content != null && content.getContentType().equals(locationContentType)) {
                    locationContent = content;
                    break;
                }
            }

        }

        return locationContent;
    }

    /**
     * Runs the same scan as getContentType but yields only a flag, which is false for null or
     * empty input.
     */
    public static boolean isContentType(
            List<LocationContent> locationContentList,
            LocationContentType locationContentType) {
        boolean found = false;

        if (locationContentList != null && !locationContentList.isEmpty()) {

            for (LocationContent content : locationContentList) {
                if (content != null && content.getContentType().equals(locationContentType)) {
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

    public void print(final GameActivity activity) {
        activity.addText("<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_theres)
                + StringUtils.getAOrAn(getContentType().toString())
                + "</font>"
                + getContentType().getColor()
                + toString()
                + "</font>"
                + " <font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_here)
                + "</font><font color=\"#FFFFFF\">.</font>");
    }

    public void setContentType(final LocationContentType contentType) {
        this.contentType = contentType;
    }

    /**
     * The text is the tag's own string, which the default print places inside the tag's colour
     * markup.
     */
    @Override
    public String toString() {
        return contentType.toString();
    }
}
