/*
 * A fire camp with a limited number of uses. Its remaining count appears in parentheses in the
 * location text, and decreaseUses spends one use and tells the caller when none are left.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

public class Firecamp extends LocationContent implements Serializable {

    private static final long serialVersionUID = 8186336688331510371L;
    private int usesLeft = 0;

    public Firecamp(final int uses) {
        setContentType(LocationContentType.FIRECAMP);
        usesLeft = uses;
    }

    /**
     * Decrements first, then reports true once the count reaches zero or below. Example: from 1 it
     * drops to 0 and returns true; from 3 it drops to 2 and returns false.
     */
    public boolean decreaseUses() {
        usesLeft--;
        return usesLeft <= 0;
    }

    /**
     * The label and the count use a fixed red rather than the content type's colour.
     */
    @Override
    public void print(final GameActivity activity) {
        activity.addText("<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_theres)
                + StringUtils.getAOrAn(getContentType().toString())
                + "</font>"
                + "<font color=\"#ff0000\">"
                + activity.getString(R.string.text_fire_camp)
                + " </font><font color=\"#FFFFFF\">(</font><font color=\"#ff0000\">"
                + usesLeft
                + "</font><font color=\"#FFFFFF\">)"
                + "</font>"
                + " <font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_here)
                + "</font><font color=\"#FFFFFF\">.</font>");
    }
}
