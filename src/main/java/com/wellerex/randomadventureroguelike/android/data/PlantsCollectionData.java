/*
 * Holds one plant's collection entry: its index, the name looked up from Plants.PLANTS_NAMES when
 * it is built, a gathered flag and a gather counter, all in Serializable fields.
 */
package com.wellerex.randomadventureroguelike.android.data;

import com.wellerex.randomadventureroguelike.game.general.constants.Plants;

import java.io.Serializable;

public class PlantsCollectionData implements Serializable {
	private static final long serialVersionUID = 183267979751103970L;

	private int id;
	private String name;
	/**
	 * These explicit defaults match Java's own, so a new entry starts ungathered with a count of
	 * zero.
	 */
	private boolean gathered = false;
	private int amountGathered = 0;

	public PlantsCollectionData(int plantId) {
		this.id = plantId;
		// plantId must index PLANTS_NAMES, or construction throws ArrayIndexOutOfBoundsException.
		this.name = Plants.PLANTS_NAMES[plantId];
	}

	/**
	 * Getters / Setters
	 */
	public int getAmountGathered() {
		return amountGathered;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void increaseAmountGathered() {
		// Raises only the counter and leaves the gathered flag as it was.
		this.amountGathered++;
	}

	public boolean isGathered() {
		return gathered;
	}

	public void setGathered(boolean gathered) {
		this.gathered = gathered;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
