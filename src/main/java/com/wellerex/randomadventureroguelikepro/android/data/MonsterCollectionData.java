/*
 * Holds one monster's collection entry: its id, the seen, killed and pet flags, and a kill
 * counter, all in Serializable fields.
 */
package com.wellerex.randomadventureroguelikepro.android.data;

import java.io.Serializable;

public class MonsterCollectionData implements Serializable {
	private static final long serialVersionUID = 5328657387749004678L;

	private int id;
	private boolean killed = false;
	private boolean seen = false;
	private boolean pet;
	private int quantityKilled;

	public MonsterCollectionData(int id) {
		this.id = id;
	}

	public MonsterCollectionData(String id) {
		// Parses the id with Integer.valueOf and stores it as given, with no shift; text that is
		// not a number throws NumberFormatException.
		this.id = Integer.valueOf(id);
	}

	public int getId() {
		return id;
	}

	public int getQuantityKilled() {
		return quantityKilled;
	}

	public void increaseQuantityKilled() {
		// Counts kills apart from the killed flag, which only setKilled changes.
		quantityKilled++;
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
