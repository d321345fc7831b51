/*
 * Shop content holding its own gold and a stock list. sellItem handles the shop buying an item
 * from the player, paying from the shop's gold and stocking the item. tick drops stock whose item
 * type is flagged for cleaning and tops gold up by a random amount capped at 1,000,000. For
 * Parcelable it writes gold, then a presence byte and the list, and the Parcel constructor reads
 * them back in the same order.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Shop extends LocationContent implements Serializable, Parcelable {

	/**
	 * Android Parcelable factory used to rebuild shops from a Parcel.
	 */
	public static final Creator<Shop> CREATOR = new Creator<Shop>() {
		@Override
		public Shop createFromParcel(Parcel parcel) {
			return new Shop(parcel);
		}

		@Override
		public Shop[] newArray(int i) {
			return new Shop[i];
		}
	};

    private int gold;
    private List<Item> items;

    public Shop() {
        setContentType(LocationContentType.SHOP);
        // A new shop starts with 100 gold and an empty stock.
        gold = 100;
        items = new ArrayList<Item>();

    }

	protected Shop(Parcel parcel) {
		setContentType(LocationContentType.SHOP);
		gold = parcel.readInt();
		// Reads must mirror writeToParcel. A 0x01 byte means a list follows, and any other byte
		// leaves items null.
		if (parcel.readByte() == 0x01) {
			items = new ArrayList<Item>();
			parcel.readList(items, Item.class.getClassLoader());
		} else {
			items = null;
		}
	}

	/**
	 * Generates one item at the given level, but only while the stock holds fewer than 25 items.
	 */
	private void addItem(GameActivity activity, int level) {
	    if (getItems().size() < 25) {
	        Item item = ItemGenerator.generateItemByLevel(activity, level);
	        addItem(item);
        }
    }

    private boolean checkItemTypeToClean(Item item) {
        return item.getType().isToClean();
    }

    /**
     * Removals are collected first, because removing from items while iterating it with for-each
     * would throw ConcurrentModificationException.
     */
    private void cleanItems() {
        List<Item> toRemove = new ArrayList<Item>();

        for (Item item : this.items) {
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
        // Gold at or above 1,000,000 gets nothing added. Below that, a random amount is added and
        // the result is clamped back to 1,000,000 if it overshoots.
        if (gold < 1000000) {
            addGold(RandomUtils.getRandomHundred());
            if(getGold() > 1000000) setGold(1000000);
        }
    }

    public void addGold(int amount) {
        gold += amount;
    }

    public boolean addItem(Item item) {
        // Passes 99999 as the limit to ItemsManager.addItem and returns its result.
        return ItemsManager.addItem(items, 99999, item);
    }

	@Override
	public int describeContents() {
		return 0;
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
    public void print(GameActivity activity) {
        activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>"
				+ "<font color=\"#FFD769\">" + activity.getString(R.string.text_shop_capitalized) + "</font>"
				+ " <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font>"
				+ "<font color=\"#FFFFFF\">" + "." + "</font>");
    }

    public void removeItem(Item item) {
        items.remove(item);
    }

    /**
     * Returns -1 for items with a sell price of 0, and 0 when the shop cannot afford the item.
     * Otherwise it returns the price paid. For example, with gold 100 and price 40 it returns 40,
     * leaves gold at 60 and adds the item to stock.
     */
    public int sellItem(Item itemToSell) {
        int itemSellPrice = 0;
        if (itemToSell.getSellPrice() == 0) {
            itemSellPrice = -1;
        } else if (gold >= itemToSell.getSellPrice()) {
            itemSellPrice = itemToSell.getSellPrice();
            gold -= itemSellPrice;

            addItem(itemToSell);
        }
        return itemSellPrice;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

	/**
	 * Cleans the stock first, then raises gold.
	 */
	public void tick() {
        cleanItems();
        increaseGold();
    }

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(gold);
		if (items == null) {
			parcel.writeByte((byte) 0x00);
		} else {
			parcel.writeByte((byte) 0x01);
			parcel.writeList(items);
		}
	}
}
