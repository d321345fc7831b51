/*
 * Holds the state a Location keeps for itself: coordinates, its own turn counter, the turns of the
 * last regrowth and restock tries, and the inn, bar and craft shop flags. Location reads and
 * writes every field through plain getters and setters. The numbers start at 0 and the flags at
 * false, so the growth waits count from turn 0. The class is Serializable, so these values are
 * saved with the location.
 */
package com.wellerex.randomadventureroguelike.game.location;

import com.wellerex.randomadventureroguelike.game.general.Coordinates;

import java.io.Serializable;

public class LocationProperties implements Serializable {

    /**
     * Starts at (0, 0) rather than null, so Location.toString and getCoordinates work before
     * setCoordinates is called.
     */
    private Coordinates coordinates = new Coordinates(0, 0);
    /**
     * Only stored and returned here. Location.setNewTurnVisited writes it from an int.
     */
    private long newTurnVisited;
    /**
     * Advanced by one on each Location.tick. The timestamp fields below are compared against it.
     */
    private long turn;
    /**
     * Shared by plant and mushroom regrowth, which run on different location types.
     */
    private long turnGrownPlant;
    private long turnGrownSand;
    private long turnGrownStick;
    /**
     * Turn of the last shop restock. Location restocks once the turn exceeds this by more than 10.
     */
    private long turnStocked;

    private boolean inn = false;
    private boolean bar = false;
    private boolean isCraftShop = false;

    public Coordinates getCoordinates() {
        return this.coordinates;
    }

    public long getNewTurnVisited() {
        return this.newTurnVisited;
    }

    public long getTurn() {
        return this.turn;
    }

    public long getTurnGrownPlant() {
        return this.turnGrownPlant;
    }

    public long getTurnGrownSand() {
        return this.turnGrownSand;
    }

    public long getTurnGrownStick() {
        return this.turnGrownStick;
    }

    public long getTurnStocked() {
        return this.turnStocked;
    }

    public boolean isBar() {
        return this.bar;
    }

    public boolean isCraftShop() {
        return this.isCraftShop;
    }

    public boolean isInn() {
        return this.inn;
    }

    public void setBar(final boolean isBar) {
        this.bar = isBar;
    }

    public void setCoordinates(final Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setCraftShop(final boolean isCraftShop) {
        this.isCraftShop = isCraftShop;
    }

    public void setInn(final boolean isInn) {
        this.inn = isInn;
    }

    public void setNewTurnVisited(final long newTurnVisited) {
        this.newTurnVisited = newTurnVisited;
    }

    public void setTurn(final long turn) {
        this.turn = turn;
    }

    public void setTurnGrownPlant(final long turnGrowPlant) {
        this.turnGrownPlant = turnGrowPlant;
    }

    public void setTurnGrownSand(final long turnGrownSand) {
        this.turnGrownSand = turnGrownSand;
    }

    public void setTurnGrownStick(final long turnGrownStick) {
        this.turnGrownStick = turnGrownStick;
    }

    public void setTurnStocked(final long turnStocked) {
        this.turnStocked = turnStocked;
    }
}
