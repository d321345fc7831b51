/*
 * Models a grave that carries an inscription and can hold one item. open shows the inscription
 * through the navigator. accept takes the item out of the location's grave and makes it a visible
 * item of the location. Because the grave's item is then cleared, only the first accept has any
 * effect. print writes the grave's line into the location description.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

/**
 * Grave which player can look into.
 *
 */
public class Grave extends LocationContent {
	/**
	 * Text shown by open.
	 */
	private String inscription;
	/**
	 * Item buried in the grave, or null once accept has moved it out or if none was given.
	 */
	private Item item;

	public Grave(String inscription, Item item) {
		this.setContentType(LocationContentType.GRAVE);
		this.setInscription(inscription);
		this.setItem(item);
	}
	
	/**
	 * Reads the grave from the given location rather than from an instance, so that location must
	 * contain a grave. When the grave holds no item, the call does nothing at all, with no sound
	 * and no toast.
	 */
	public static void accept(GameActivity activity, Location location) {
		Grave grave = location.getGrave();
		if (grave.getItem() != null) {
			Sound.playDropSound(activity.getGame());
			activity.makeToast("<font color=\"#FFFFFF\">" +
					activity.getString(R.string.text_theres_a) +
					" </font>" + grave.getItem() + "<font color=\"#FFFFFF\"> in the grave!</font>");
			// The item moves to the location's visible items, so the player picks it up through
			// the usual item handling and not from the grave.
			location.addVisibleItem(grave.getItem());
			// Clearing the item makes a repeated accept a no-op and stops the item being added
			// twice.
			grave.setItem(null);
			// Reprints the description and refreshes the views and options, so that the newly
			// visible item appears and can be acted on.
			activity.reprint();
			activity.updatePlayerViews();
			activity.getGame().updateOptions();
		}
	}

	public String getInscription() {
		return inscription;
	}
	public Item getItem() {
		return item;
	}
	public void open(GameActivity activity) {
		activity.getNavigator().openGraveDialog(activity, this.getInscription());
	}
	
	@Override
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">" +
				activity.getString(R.string.text_theres) +
				StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" +
				this.getContentType().getColor() +
				activity.getString(R.string.text_grave) +
				"</font> <font color=\"#FFFFFF\">" +
				activity.getString(R.string.text_here) +
				"</font><font color=\"#FFFFFF\">.</font>");
	}
	public void setInscription(String inscription) {
		this.inscription = inscription;
	}
	public void setItem(Item item) {
		this.item = item;
	}
}
