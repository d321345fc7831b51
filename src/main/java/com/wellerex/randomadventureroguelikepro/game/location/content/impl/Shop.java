/*
 * Shop is a location shop with its own gold and item list, which tick keeps up to date on every
 * game step. Each tick first drops items whose type is marked for cleaning, then adds a random
 * amount of gold up to a cap, then restocks one generated item at the island level. sellItem
 * handles the player selling an item to the shop: the shop pays from its own gold and stocks the
 * item.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Shop extends LocationContent implements Serializable {

	private final static String TAG = Shop.class.getSimpleName();

	private static final long serialVersionUID = -2267528839616138709L;

	private int gold;

	private List<Item> items;

	public Shop() {

		setContentType(LocationContentType.SHOP);

		// Starting purse for every new shop.
		gold = 100;

		items = new ArrayList<Item>();

	}

	private void addItem(GameActivity view, int level) {
		// The 25-item cap only limits tick restocking; the public addItem and sellItem add items
		// without checking it.
		if (getItems().size() < 25) {
			addItem(ItemGenerator.generateItemByLevel(view, level));
		}
	}

    /** Whether items of this item's type are removed from the shop on each tick. */
    private boolean checkItemTypeToClean(Item item) {
        return item.getType().isToClean();
    }

    /** Removes every item whose type is marked to be cleaned. */
    private void cleanItems() {
        // Matches are collected first and removed afterward, because removing from items while
        // iterating it would throw a ConcurrentModificationException.
        List<Item> toRemove = new ArrayList<Item>();

        for (Item item : items) {

            if (checkItemTypeToClean(item)) {
                toRemove.add(item);
            }

        }

        for (Item item : toRemove) {
            items.remove(item);
        }

        toRemove.clear();
    }


    private void increaseGold() {
        // Gold is only added while below 1,000,000 and is clamped after adding. For example, if
        // the added amount takes 999,950 past the cap, the result is set to exactly 1,000,000.
        int maxGold = 1000000;
        if (gold < maxGold) {
            addGold(RandomUtils.getRandomHundred());
            if (getGold() > maxGold) {
                setGold(maxGold);
            }
        }
    }

	public void addGold(int amount) {
		gold += amount;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public int getBuyPrice(Item item) {
		return item.getBuyPrice();
	}

	public int getGold() {
		return gold;
	}

	public List<Item> getItems() {
		return items;
	}

	@Override
	public void print(GameActivity view) {
		view.addText("<font color=\"#FFFFFF\">" + view.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString())
				+ "</font><font color=\"#FFD769\">" + view.getString(R.string.text_shop_capitalized) + "</font> <font color=\"#FFFFFF\">" + view.getString(R.string.text_here)
				+ "</font><font color=\"#FFFFFF\">.</font>");
	}

	public void removeItem(Item item) {
		items.remove(item);
	}

	/** Returns -1 if the item cannot be sold because it doesn't have a price, 0 if the shop doesn't have enough money to sell it, else the price for which the item was sold. */
	public int sellItem(Item item) {
		Log.i(TAG, ">> sellItem <<");
		int returnValue = 0;

		Log.i(TAG, ">>>> sellPrice = " + item.getSellPrice());

		if (item.getSellPrice() == 0) {
			returnValue = -1;
		} else if (gold >= item.getSellPrice()) {
			returnValue = item.getSellPrice();
			gold -= (returnValue);
			addItem(item);
		}

		return returnValue;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	public void tick(Game game) {
		int level = game.getIslandLevel();

		// Drop the items marked for cleaning, then restock
		cleanItems();

		increaseGold();

		addItem(game.getMain(), level);

	}

}
