/*
 * Location content for a portal that holds the Coordinates it leads to and a flag saying whether
 * the player has crossed it. print reads that flag to choose between naming the destination and
 * hiding it behind an ellipsis.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;

import java.io.Serializable;

public class Portal extends LocationContent implements Serializable {

    /**
     * Pins the serialized class version so the serialization check does not depend on a computed
     * default.
     */
    private static final long serialVersionUID = 1418097218633906833L;

    private Coordinates coordinates;
    /**
     * Starts false; print shows the coordinates only after this is set through setPortalCrossed.
     */
    private boolean portalCrossed = false;

    public Portal(Coordinates coordinates) {
        super();
        this.setContentType(LocationContentType.PORTAL);
        this.coordinates = coordinates;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public boolean isPortalCrossed() {
        return portalCrossed;
    }

    @Override
    public void print(GameActivity activity) {
        // The destination text comes from the Coordinates' own toString.
        if (isPortalCrossed()) {
            activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres_a) + " </font><font color=\"#f000f0\">" + activity.getString(R.string.text_portal) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_leading) + " </font>" + this.getCoordinates().toString() + "<font color=\"#FFFFFF\">!</font>");
        } else {
            activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres_a) + " </font><font color=\"#f000f0\">" + activity.getString(R.string.text_portal) + "</font> <font color=\"#FFFFFF\">" + activity.getString(R.string.text_leading_somewhere) + " </font>...");
        }
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setPortalCrossed(boolean portalCrossed) {
        this.portalCrossed = portalCrossed;
    }

}
