/*
 * Treasure map item tied to coordinates, an island id and a level, with its price set by the
 * level. The copy constructor carries all three over from a source that must be a TreasureMap,
 * while toString shows only the coloured name.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class TreasureMap extends Item {

    private Coordinates coordinates;

    private String islandId;

    private int level;

    public TreasureMap(final ItemType itemType, final String name, final Coordinates coordinates, final String islandId, final int level) {
        super(itemType, name);
        this.setColor("<font color=\"#FFD700\">");
        this.coordinates = coordinates;
        this.islandId = islandId;
        this.level = level;
        this.calculateAndSetPrice();
    }


    public TreasureMap(final Item item) {
        super(item);
        this.setColor(item.getColor());
        // The copy refers to the same Coordinates object as the source rather than a new one.
        this.setCoordinates(((TreasureMap) item).getCoordinates());
        this.islandId = ((TreasureMap) item).getIslandId();
        this.level = ((TreasureMap) item).getLevel();
    }


    @Override
    public void calculateAndSetPrice() {
        // Each level adds 200 to the sell price and the buy price doubles it, so level 3 gives 600
        // and 1200 and level 0 gives both 0.
        this.setSellPrice(this.level * 200);
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    public Coordinates getCoordinates() {
        return this.coordinates;
    }

    public String getIslandId() {
        return this.islandId;
    }

    public int getLevel() {
        return this.level;
    }

    public void setCoordinates(final Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public String toString() {
        return this.getColor() + this.getName() + " </font>";
    }

}
