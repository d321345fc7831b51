/*
 * Treasure map item that carries the Coordinates passed at creation. Copying keeps the source's
 * color and shares its Coordinates object. toString shows only the colored name; the coordinates
 * are not part of the label.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;

public class TreasureMap extends Item {

    private Coordinates coordinates;

    /**
     * Un mapa del tesoro que contiene un objeto coordinates
     */
    public TreasureMap(ItemType type, String name, Coordinates coordinates) {
        super(type, name);
        setColor("<font color=\"#FFD700\">");
        this.coordinates = coordinates;
    }

    public TreasureMap(Item item) {
        super(item);
        setColor(item.getColor());
        // The argument must be a TreasureMap or the cast throws ClassCastException.
        setCoordinates(((TreasureMap) item).getCoordinates());
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String toString() {
        return getColor() + getName() + " </font>";
    }
}
