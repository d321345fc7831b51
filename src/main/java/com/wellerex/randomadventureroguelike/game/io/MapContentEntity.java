/*
 * Mutable pair of strings, a display character and a color, read and written through plain
 * accessors; both stay null until set.
 */
package com.wellerex.randomadventureroguelike.game.io;

public class MapContentEntity {
    private String character;
    private String color;

    public String getCharacter() {
        return character;
    }

    public String getColor() {
        return color;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
