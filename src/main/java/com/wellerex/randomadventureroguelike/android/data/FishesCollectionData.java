/*
 * Holds one fish's collection entry: its index, the name looked up from Fishes.FISHES_NAMES when
 * it is built, a fished flag and a catch counter, all in Serializable fields.
 */
package com.wellerex.randomadventureroguelike.android.data;

import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;

import java.io.Serializable;

public class FishesCollectionData implements Serializable {
	private static final long serialVersionUID = 414608547801416969L;

	private int id;
	private String name;
	private boolean fished;
	private int amountFished;

	public FishesCollectionData(int fishId) {
		this.id = fishId;
		// fishId must be a valid index into FISHES_NAMES, or the constructor throws
		// ArrayIndexOutOfBoundsException.
		this.name = Fishes.FISHES_NAMES[fishId];
	}

	/**
	 * Getters / Setters
	 */
	public int getAmountFished() {
		return amountFished;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void increaseQuantityFished() {
		// Counts catches apart from the fished flag, which this call never sets.
		this.amountFished++;
	}

	public boolean isFished() {
		return fished;
	}

	public void setFished(boolean fished) {
		this.fished = fished;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
