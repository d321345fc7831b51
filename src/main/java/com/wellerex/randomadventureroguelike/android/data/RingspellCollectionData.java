package com.wellerex.randomadventureroguelike.android.data;

import com.wellerex.randomadventureroguelike.game.general.constants.Ringspells;

import java.io.Serializable;

/**
 * Collection entry of one ring spell; the id is the combat-skill id and the index into
 * Ringspells.getSpellsNames().
 */
public class RingspellCollectionData implements Serializable {
	private static final long serialVersionUID = -2709845503166210427L;

	private int id;
	private String name;
	private boolean gotten;

	public RingspellCollectionData(int spellId) {
		this.id = spellId;
		this.name = Ringspells.getSpellsNames()[spellId];
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isGotten() {
		return gotten;
	}

	public void setGotten(boolean gotten) {
		this.gotten = gotten;
	}
}
