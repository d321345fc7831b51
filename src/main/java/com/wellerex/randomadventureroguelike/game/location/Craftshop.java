/*
 * Holds a serializable list of Craft entries: addCraft appends (duplicates are kept), remove drops
 * the first equal entry, and getCraftsList returns the live list itself, not a copy.
 */
package com.wellerex.randomadventureroguelike.game.location;

import com.wellerex.randomadventureroguelike.game.items.Craft;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Craftshop implements Serializable{

	private static final long serialVersionUID = -8906643380312984427L;
	private List<Craft> craftsList = new ArrayList<Craft>();

	public Craftshop(){}

	public void addCraft(Craft craft) {
		craftsList.add(craft);
	}
	public List<Craft> getCraftsList() {
		return craftsList;
	}
	public void remove(Craft craft) {
		craftsList.remove(craft);
	}

}
