package com.wellerex.randomadventureroguelike.game.general;

import java.io.Serializable;

/**
 * A cell of an island map. Both values may be negative, since (0, 0) is the middle of the island.
 * Equal values give equal objects and equal hash codes, so coordinates work as map keys.
 */
public class Coordinates implements Serializable {

    /**
     * Keep this value fixed so previously serialized Coordinates stay readable.
     */
    private static final long serialVersionUID = 3112946270436150784L;

    /**
     * No setters exist, so the hash of a Coordinates held as a map key never changes.
     */
    private int x;
    private int y;

    public Coordinates(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Copies the values, so later changes to the source object never move this one.
     */
    public Coordinates(Coordinates coordinates) {
        this(coordinates.getX(), coordinates.getY());
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an instance of a subclass never equals a plain
        // Coordinates.
        if (o == null || getClass() != o.getClass()) return false;
        Coordinates that = (Coordinates) o;
        return x == that.x && y == that.y;
    }

    @Override
    public int hashCode() {
        // Collisions happen, e.g. (1, 0) and (0, 31) both hash to 31; equals still separates them.
        return 31 * x + y;
    }

    /**
     * HTML shown to the player, in the same form as Location.toString: the values in green inside
     * white brackets, for example [3, -2].
     */
    @Override
    public String toString() {
        return "<font color=\"#FFFFFF\">[</font>"
                + "<font color=\"#00ff00\">" + x + "</font>"
                + "<font color=\"#FFFFFF\">, </font>"
                + "<font color=\"#00ff00\">" + y + "</font>"
                + "<font color=\"#FFFFFF\">]</font>";
    }
}
