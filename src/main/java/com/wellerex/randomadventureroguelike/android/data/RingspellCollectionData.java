package com.wellerex.randomadventureroguelike.android.data;

import java.io.Serializable;

/**
 * Collection entry of one ring spell; its index in GameCollections' array is the combat-skill id
 * and the index into Ringspells.getSpellsNames().
 */
public class RingspellCollectionData implements Serializable {
	private static final long serialVersionUID = -2709845503166210427L;

	/**
	 * Starts false; only setGotten changes it.
	 */
	private boolean gotten;

	public boolean isGotten() {
		return gotten;
	}

	public void setGotten(boolean gotten) {
		this.gotten = gotten;
	}
}
