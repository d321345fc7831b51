/*
 * Boat item with a count of remaining uses that callers decrement; the display shows the count in
 * brackets after the colored name.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

public class Boat extends Item {

    private static final long serialVersionUID = 2207178155728639244L;

    /**
     * Zero unless set, because the type-and-name constructor leaves it untouched.
     */
    private int usesLeft;

    public Boat(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#98795F\">");
    }

    public Boat(Item i) {
        super(i);
        setColor(i.getColor());

        this.usesLeft = ((Boat) i).getUsesLeft();
    }

    /**
     * Decrements first, then reports whether the boat is used up: 1 drops to 0 and returns true,
     * while 3 drops to 2 and returns false.
     */
    public boolean decreaseUsesLeft() {
        this.usesLeft--;

        if (this.usesLeft <= 0) {
            return true;
        }

        return false;
    }

    public int getUsesLeft() {
        return usesLeft;
    }

    public void setUsesLeft(int usesLeft) {
        this.usesLeft = usesLeft;
    }

    public String toString() {
        // Passing null is fine because the context overload ignores its argument.
        return toString(null);
    }

    public String toString(GameActivity context) {
        return getColor() + getName() + "</font>"
        + "<font color=\"#FFFFFF\"> [</font>"
        + "<font color=\"#00f0f0\">" + usesLeft + "</font><font color=\"#FFFFFF\">]</font>";
    }

}
