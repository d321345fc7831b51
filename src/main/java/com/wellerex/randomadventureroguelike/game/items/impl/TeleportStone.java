/*
 * Teleport stone item that stores a Coordinates target, starting at (0, 0), and is priced at a
 * fixed 250 to sell and 500 to buy. Both toString forms print the coloured name followed by the
 * coordinates' own text, and the activity argument is not used.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class TeleportStone extends Item {

    private Coordinates coordinates;

    public TeleportStone(final ItemType itemType, final String name) {
        super(itemType, name);
        this.setColor("<font color=\"#C0C0C0\">");
        this.coordinates = new Coordinates(0, 0);
        this.calculateAndSetPrice();
    }


    public TeleportStone(final Item item) {
        super(item);
        this.setColor(item.getColor());
        // The source must be a TeleportStone or the cast throws. The copy holds the same
        // Coordinates object as the source, so changing that object in place affects both stones.
        this.setCoordinates(((TeleportStone) item).getCoordinates());
    }

    @Override
    public void calculateAndSetPrice() {
        this.setSellPrice(250);
        this.setBuyPrice(2 * this.getSellPrice());
    }


    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    public Coordinates getCoordinates() {
        return this.coordinates;
    }

    public void setCoordinates(final Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String toString() {
        return this.toString(null);
    }

    @Override
    public String toString(final GameActivity activity) {
        return this.getColor() + this.getName() + " </font>" + this.coordinates.toString();
    }

}
