/*
 * Mineable rock content with a level and a count of mines left. decreaseMinesLeft lowers the count
 * by one on each call without a lower bound, so callers check getMinesLeft. print adds a one-line
 * HTML sentence announcing the rock.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class Rock extends LocationContent {

    private static final long serialVersionUID = 2487574666330630748L;
    private int minesLeft;
    private int level;

    public Rock(int minesLeft, int level) {
        setContentType(LocationContentType.ROCK);
        this.minesLeft = minesLeft;
        this.level = level;
    }

    public void decreaseMinesLeft() {
        minesLeft--;
    }

    public int getLevel() {
        return level;
    }

    public int getMinesLeft() {
        return minesLeft;
    }

    @Override
    public void print(GameActivity activity) {
        // getColor() is placed where an opening font tag belongs and is closed by the following
        // </font>. The article comes from the content type's name through StringUtils.getAOrAn.
        activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>"
                + getContentType().getColor() + activity.getString(R.string.text_rock_capitalized) + "</font>"
                + " <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font>"
                + "<font color=\"#FFFFFF\">" + "." + "</font>");
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
