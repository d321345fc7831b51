/*
 * Serializable record of one monster's collection progress. It holds seen, killed and pet flags, a
 * kill counter and an int id, and its fields are read and set through plain accessors.
 */
package com.wellerex.randomadventureroguelike.android.data;

import java.io.Serializable;

public class MonsterCollectionData implements Serializable {

    /**
     * A fixed serialVersionUID lets stored instances still deserialize after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = 5328657387749004678L;
    private boolean seen;
    private boolean killed;
    private boolean pet;
    private int id;
    private int quantityKilled;

    public MonsterCollectionData(int id) {
        seen = false;
        killed = false;
        this.id = id;
    }

    /**
     * The text must parse as an integer; otherwise Integer.valueOf throws NumberFormatException
     * before the id is set.
     */
    public MonsterCollectionData(String id) {
        seen = false;
        killed = false;
        this.id = Integer.valueOf(id);
    }

    public int getId() {
        return id;
    }

    public int getQuantityKilled() {
        return quantityKilled;
    }

    public void increaseQuantityKilled() {
        this.quantityKilled++;
    }

    public boolean isKilled() {
        return killed;
    }

    public boolean isPet() {
        return pet;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKilled(boolean killed) {
        this.killed = killed;
    }

    public void setPet(boolean pet) {
        this.pet = pet;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

}
