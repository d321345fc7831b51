/*
 * Teleport item that holds a destination as Coordinates, printed after its name in toString. New
 * stones start at (0, 0) until setCoordinates is called. The copy constructor stores the source's
 * Coordinates reference, so source and copy share the same object.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;

public class TeleportStone extends Item {

    private Coordinates coordinates;

    public TeleportStone(ItemType type, String name) {
        super(type, name);
        setColor("<font color=\"#C0C0C0\">");
        // Gives toString something to print before any destination has been set.
        this.coordinates = new Coordinates(0, 0);
    }

    public TeleportStone(Item item) {
        super(item);
        setColor(item.getColor());
        // The argument must be a TeleportStone or the cast throws ClassCastException.
        setCoordinates(((TeleportStone) item).getCoordinates());
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String toString() {
        // The overload does not read the activity, so null is passed.
        return toString(null);
    }

    @Override
    public String toString(GameActivity c) {
        // Closes the name's font tag before appending the coordinates, so they are printed outside
        // the item color.
        return getColor() + getName() + " </font>" + coordinates.toString();
    }
}
