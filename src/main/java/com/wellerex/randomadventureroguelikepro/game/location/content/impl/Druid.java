/*
 * Models a druid NPC that trades a fixed number of plants for a generated potion. The constructor
 * rolls the plant count, between 5 and 5 plus RandomUtils.getRandomFive(), and bakes it into the
 * dialog text. open registers the druid in the player's druid list on first sight and shows the
 * offer. The static accept checks the player's plant count, performs the exchange, and then
 * removes the druid from the list, the location and the options. Equality depends on island name,
 * coordinates and plant count, so list removal can match an equal druid instance, not only this
 * one.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import android.content.Intent;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.InventoryManager;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Druid extends LocationContent implements Serializable {

	private static final String TAG = Druid.class.getSimpleName();
	private String dialog;
	private final int itemAmount;
	// We use the name of the Island where it was found
	// and the coordinates
	private String islandName = "";
	/**
	 * Kept with islandName as the druid's identity in equals and hashCode.
	 */
	private Coordinates coordinates;

	/**
	 * Stays false until open runs for the first time.
	 */
	private boolean foundByPlayer = false;

	public Druid(RARActivity context, Coordinates coordinates, String islandName) {
		setContentType(LocationContentType.DRUID);
		this.coordinates = coordinates;
		this.islandName = islandName;
		// If getRandomFive() returns 3, this druid wants 8 plants.
		itemAmount = RandomUtils.getRandomFive() + 5;
		StringBuilder sb = new StringBuilder();
		sb.append("<font color=\"#FFFFFF\">");
		sb.append(context.getString(R.string.text_druid_001)).append(" </font>");
		sb.append("<font color=\"#00f0f0\">").append(itemAmount).append("</font>");
		sb.append("<font color=\"#FFFFFF\"> x </font>");
		sb.append(ItemType.PLANT.getColor()).append(context.getString(R.string.text_item_plant))
				.append("</font><font color=\"#FFFFFF\"> ").append(context.getString(R.string.text_druid_002))
				.append("</font> ");
		sb.append(ItemType.POTION.getColor()).append(context.getString(R.string.text_item_potion))
				.append("</font><font color=\"#FFFFFF\">...</font>");
		// Built once with the strings in effect at construction and kept as a field, so the text
		// is saved with the druid rather than rebuilt later.
		dialog = sb.toString();
	}

	public static void accept(GameActivity context, Druid druid) {
		Game game = context.getGame();
		Player player = game.getPlayer();
		// Checked first so the exchange only runs when enough plants are present.
		boolean hasItems = druid.checkIfPlayerHasItems(player);
		if (hasItems) {
			Sound.playGoldSound(game);
			// Remove plants and add a potion
			Item potion = druid.exchangeItemsForPotion(context, player);
			// Finally, update player status
			context.updatePlayerStatusOutput(player);
			// Construct message -> "Got [item]!"
			StringBuilder sb = new StringBuilder();
			sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_obtained))
					.append(" </font>");
			sb.append(potion.toString(context));
			sb.append("<font color=\"#FFFFFF\">!</font>");
			context.makeToast(sb.toString());
			// Remove the druid from the list
			Log.i(TAG, "-----> Removing merchant from MerchantList...");
			try {
				// List.remove uses Druid.equals, so it also drops a different instance with the
				// same island, coordinates and plant count.
				player.getDruidList().remove(druid);
				// A failure in either removal is only logged, and the trade option below is still
				// removed.
				player.getLocation().removeDruid(); // Remove from the current location also
			} catch (Exception e) {
				Log.e(TAG, "Error removing druid!", e);
			}
			// Remove trade option
			context.getGame().removeOptionByType(OptionType.DRUID);
			context.setOptionsButtons(context.getGame().getOptionsList());
		} else {
			// On failure nothing changes: no plants are taken, the druid stays, and the option
			// remains.
			Sound.playHitSound(game);
			StringBuilder sb = new StringBuilder();
			sb.append("<font color=\"#FFFFFF\">")
					.append(context.getString(R.string.text_you_dont_have_the_wanted_items)).append("</font>");
			context.makeToast(sb.toString());
		}
	}

	/**
	 * Counts every inventory item whose type is PLANT; with 8 wanted, 8 or more plants give true
	 * and 7 give false.
	 */
	public boolean checkIfPlayerHasItems(Player player) {
		Log.i(TAG, ">> checkIfPlayerHasItems <<");
		boolean hasItems = false;
		int count = 0;
		for (Item invItem : player.getInventory()) {
			if (ItemType.PLANT.equals(invItem.getType())) {
				count++;
			}
		}
		Log.i(TAG, "count: " + count + " - itemAmount (needed): " + itemAmount);
		if (count >= itemAmount) {
			hasItems = true;
		}
		return hasItems;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof Druid) {
			// The identity check short-circuits; otherwise the same three fields as hashCode are
			// compared, so equals and hashCode agree.
			if (obj == this) {
				result = true;
			} else {
				Druid myObj = (Druid) obj;
				EqualsBuilder eb = new EqualsBuilder();
				eb.append(islandName, myObj.islandName).append(coordinates, myObj.coordinates)
						.append(itemAmount, myObj.itemAmount);
				result = eb.isEquals();
			}
		}
		return result;
	}

	/**
	 * Exchanges items for a potion.
	 * 
	 * @param context
	 * @param player
	 * @return The item we're trading with the druid in return for the items exchanged.
	 */
	public Item exchangeItemsForPotion(GameActivity context, Player player) {
		// Calls the removal once per wanted plant, so exactly itemAmount calls are made.
		for (int i = 0; i < itemAmount; i++) {
			InventoryManager.removeItemByType(player, ItemType.PLANT);
		}
		Item item = ItemGenerator.generatePotion(context, null);
		// If the inventory can't take the potion, leave it at the current location
		if (player.checkAddItem(item)) {
			Log.d(TAG, ">>> added potion!");
		} else {
			// A potion that does not fit is dropped as a visible item at the player's current
			// location rather than lost.
			player.getLocation().addVisibleItem(item);
		}
		return item;
	}

	public Coordinates getCoordinates() {
		return coordinates;
	}

	public String getDialog() {
		return dialog;
	}

	public String getIslandName() {
		return islandName;
	}

	public int getItemAmount() {
		return itemAmount;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 31).append(islandName).append(coordinates).append(itemAmount)
				.toHashCode();
	}

	public boolean isFoundByPlayer() {
		return foundByPlayer;
	}

	public void open(GameActivity context, Player player) {
		// Guards the druid list so repeat visits don't add the same druid again.
		if (!isFoundByPlayer()) {
			setFoundByPlayer(true);
			player.getDruidList().add(this);
		}
		Intent promptIntent = new Intent(context, PrompterBaseActivity.class);
		promptIntent.putExtra("text", getDialog());
		promptIntent.putExtra("accept", context.getString(R.string.text_ok));
		promptIntent.putExtra("cancel", context.getString(R.string.text_cancel_capitalized));
		// Cancelable here, unlike the chest prompt, which sets no such extra.
		promptIntent.putExtra("cancelable", true);
		promptIntent.putExtra("title", "<font color=\"#0EFF09\">" + context.getString(R.string.text_druid)
				+ "</font>");
		// 25 is the request code sent with this prompt; Chest uses 13.
		context.open(promptIntent, 25);
	}

	@Override
	public void print(GameActivity context) {
		StringBuilder sb = new StringBuilder();
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_theres))
				.append(StringUtils.getAOrAn(getContentType().toString())).append("</font>")
				.append(getContentType().getColor()).append(context.getString(R.string.text_druid))
				.append("</font> ");
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_druid_working))
				.append("</font> ");
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_here))
				.append("</font><font color=\"#FFFFFF\">.</font>");
		context.addText(sb.toString());
	}

	public void setCoordinates(Coordinates coordinates) {
		this.coordinates = coordinates;
	}

	public void setDialog(String dialog) {
		this.dialog = dialog;
	}

	public void setFoundByPlayer(boolean foundByPlayer) {
		this.foundByPlayer = foundByPlayer;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<font color=\"#00f0f0\">").append("Merchant").append("</font>");
		return sb.toString();
	}

}
