/*
 * A trader on a map location who pays gold for a set number of items of one type. The constructor
 * picks the item type, the amount and the price at random and builds an HTML dialog string from
 * them. open adds the merchant to the player's merchant list on the first visit and shows that
 * dialog in a prompter activity. The static accept method does the trade: it checks the inventory
 * with checkIfPlayerHasItems, then calls exchangeItemsForMoney, then removes the merchant from the
 * player's list and location and drops the merchant option. equals and hashCode treat merchants as
 * the same when their island, item type, coordinates and amount match.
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
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.io.Serializable;
import java.util.Locale;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Merchant extends LocationContent implements Serializable{
	private static final long serialVersionUID = -9217409307428188771L;

	private static final String TAG = Merchant.class.getSimpleName();
	
	/**
	 * open sets this on the first visit, so the merchant goes into the player's merchant list only
	 * once. It is not part of equals or hashCode.
	 */
	private boolean foundByPlayer = false;
	
	private String islandName = "";
	private ItemType itemType;
	private Coordinates coordinates;
	private int itemAmount;
	private int goldGiven;
	private String dialog;
	
	public Merchant(RARActivity act, Coordinates coordinates, String islandName) {
		setContentType(LocationContentType.MERCHANT);
		
		itemType = RandomUtils.getRandomMerchantItemType();
		// The amount and the price are rolled once here. Example: if the two amount rolls give 2
		// and 1, itemAmount is 2 + 1 + 1 = 4. If the fifty and hundred rolls then give 10 and 20,
		// goldGiven is (50 + 10 + 50 + 20) * 4 = 520, a price per item times the amount.
		itemAmount = RandomUtils.getRandomFive() + RandomUtils.getRandomThree() + 1;
		goldGiven = (50 + RandomUtils.getRandomFifty() + 50 + RandomUtils.getRandomHundred()) * itemAmount;
		
		this.coordinates = coordinates;
		this.islandName = islandName;
		
		// The dialog is built once from the rolled values, so later changes to the fields do not
		// update it. setDialog replaces the whole string.
		dialog = "<font color=\"#FFFFFF\">" + act.getString(R.string.text_merchant_001) + " </font><font color=\"#00f0f0\">" 
				+ itemAmount + "</font><font color=\"#FFFFFF\"> x </font>"
				+ itemType.getColor() + StringUtils.capitalize(itemType.toString().toLowerCase(Locale.ENGLISH))
				+ "</font><font color=\"#FFFFFF\">, </font><font color=\"#FFFFFF\">" 
				+ act.getString(R.string.text_merchant_002) + " </font><font color=\"#FFD700\">" 
				+ goldGiven + "</font><font color=\"#FFFFFF\"> " 
				+ act.getString(R.string.text_merchant_003)
				+ "</font>";
	}

	/**
	 * Runs the trade for the given merchant. A null merchant skips straight to the status refresh
	 * and reprint at the end, which run after every branch.
	 */
	public static void accept(GameActivity act, Merchant merchant) {
		Game game = act.getGame();
		Player player = game.getPlayer();
		if (merchant != null) {
			if (merchant.checkIfPlayerHasItems(player)) {
				
				Sound.playGoldSound(game);
				
				// The item check must come first, because exchangeItemsForMoney removes items
				// without checking how many the player has.
				merchant.exchangeItemsForMoney(player);
				
				act.updatePlayerStatusOutput(player);
				act.makeToast("<font color=\"#FFFFFF\">" + act.getString(R.string.text_obtained) + " </font>" 
						+ "<font color=\"#FFD700\">" +merchant.getGoldGiven() + "</font>" + "<font color=\"#FFFFFF\"> " 
						+ act.getString(R.string.text_gold) + "!" + "</font>");	
				//If the merchant is from the list, we delete it
				Log.i(TAG,"-----> Removing merchant from MerchantList...");
				// Removal from the list uses equals, so it matches any merchant with the same
				// island, item type, coordinates and amount. A failure here is only logged, and
				// the option list below is still updated.
				try {
					player.getMerchantList().remove(merchant);
					player.getLocation().removeMerchant();
				} catch (Exception e) {
					Log.e(TAG, "Error removing merchant!", e);
				}
				act.getGame().removeOptionByType(OptionType.MERCHANT);
				act.setOptionsButtons(act.getGame().getOptionsList());
			} else {
				Sound.playHitSound(game);
				act.makeToast("<font color=\"#FFFFFF\">"+act.getString(R.string.text_you_dont_have_the_wanted_items)+"</font>");
			}
		}
		
		act.updatePlayerStatusOutput();
		act.reprint();
	}

	/**
	 * Counts the inventory items whose type equals itemType. Returns true when that count is at
	 * least itemAmount; extra items of the type do not matter.
	 */
	public boolean checkIfPlayerHasItems(Player player) {
		Log.i(TAG,">> checkIfPlayerHasItems <<");
		boolean hasItems = false;
		int it = 0;
		for (Item i : player.getInventory()) {
			if (i.getType().equals(itemType)) (it)++;
		}
		Log.i(TAG,"count: "+it+" - itemAmount (needed): "+itemAmount);
		if (it >= itemAmount) {
			hasItems = true;
		}
		return hasItems;
	}

	/**
	 * goldGiven, dialog and foundByPlayer are not compared, so two merchants that differ only in
	 * price are equal. hashCode uses the same four fields and must be kept in step with this
	 * method.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Merchant)) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		final Merchant merchant = (Merchant) obj;
		return new EqualsBuilder().
				append(this.islandName, merchant.islandName).
				append(this.itemType, merchant.itemType).
				append(this.coordinates, merchant.coordinates).
				append(this.itemAmount, merchant.itemAmount).
				isEquals();
	}

	/**
	 * Calls removeItemByType once per required item, then adds the whole goldGiven in one step.
	 */
	public void exchangeItemsForMoney(Player player) {
		for (int it = 0; it < itemAmount; (it)++) {
			InventoryManager.removeItemByType(player, itemType);
		}
		player.addGold(goldGiven);
	}
	public Coordinates getCoordinates() {
		return coordinates;
	}
	
	public String getDialog() {
		return dialog;
	}

	public int getGoldGiven() {
		return goldGiven;
	}
	
	public String getIslandName() {
		return islandName;
	}

	@Override
	public int hashCode() {
    return new HashCodeBuilder(17, 31). // two prime numbers
        append(islandName).
        append(itemType).
        append(coordinates).
        append(itemAmount).
        toHashCode();
	}

	public boolean isFoundByPlayer() {
		return foundByPlayer;
	}

	/**
	 * Opens the prompter activity with request code 10, passing the dialog, OK and Cancel labels,
	 * a gold-colored title, and cancelable set to true.
	 */
	public void open(GameActivity act, Player player) {
		if (!isFoundByPlayer()) {
			setFoundByPlayer(true);
			player.getMerchantList().add(this);
		}
		Intent prompter = new Intent(act, PrompterBaseActivity.class);
		
		prompter.putExtra("text", dialog);
		prompter.putExtra("accept", act.getString(R.string.text_ok));
		prompter.putExtra("cancel", act.getString(R.string.text_cancel_capitalized));
		prompter.putExtra("cancelable", true); 
		prompter.putExtra("title", "<font color=\"#FFD700\">" + act.getString(R.string.text_merchant) + "</font>");

		act.open(prompter,10);
	}
	
	@Override
	public void print(GameActivity act) {
		act.addText("<font color=\"#FFFFFF\">" + act.getString(R.string.text_theres)
				 + StringUtils.getAOrAn(getContentType().toString()) + "</font>" 
				 + getContentType().getColor() 
				 + act.getString(R.string.text_merchant) + "</font> "
				 + "<font color=\"#FFFFFF\">" + act.getString(R.string.text_merchant_working) + "</font> "
				 + "<font color=\"#FFFFFF\">" + act.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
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

	public void setIslandName(String islandName) {
		this.islandName = islandName;
	}

	@Override
	public String toString() {
		return "<font color=\"#00f0f0\">Merchant</font>";
	}
}
