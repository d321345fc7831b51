/*
 * Models a single game item: its type, plain name, opening HTML font tag, buy and sell prices,
 * craft flag, random id and quality. An item is built from a type and name (drawing a fresh random
 * id), copied from another item, or rebuilt from a Parcel, which must mirror writeToParcel field
 * for field. Equality and hashing use the random id, name, color, prices and type, so two items
 * that are otherwise identical differ only by their id. Display strings wrap the name in the
 * stored font tag, and item info text is found by reflection on the type name and shown in a
 * prompter activity.
 */
package com.wellerex.randomadventureroguelike.game.items;

import android.content.Intent;
import android.os.Parcel;
import android.util.Log;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Basic item class.
 */
public class Item implements Serializable{

    /**
     * Java serialization checks this value, so changing it makes items saved earlier unreadable.
     */
    private static final long serialVersionUID = 433646256473306732L;

    private static final String TAG = Item.class.getSimpleName();

    private int buyPrice;
    private int sellPrice;

    private ItemType type;
    private String name;
    /**
     * Holds only an opening font tag; getName and toString append the matching "</font>", so a
     * replacement must be an opening tag too.
     */
    private String color = "<font color=\"#FFFFFF\">";

    private boolean toCraft = false;

    /**
     * Stored quality; each item class decides what it means through calculateQuality.
     */
    private float quality;

    /**
     * Part of equals and hashCode, so it tells apart two items of the same type, name, color and
     * prices.
     */
    private int randomId;

    /**
     * Must read in the same order writeToParcel writes: type, name, color, buy and sell prices,
     * toCraft, randomId, quality. Subclasses read their own fields after these.
     */
    public Item(Parcel in) {
        Log.i(TAG, ">> Item(Parcel) <<");
        String typeName = in.readString();
        // A null type travels as a null string. A name that is not an ItemType constant makes
        // valueOf throw IllegalArgumentException.
        type = typeName == null ? null : ItemType.valueOf(typeName);
        name = in.readString();
        color = in.readString();
        buyPrice = in.readInt();
        sellPrice = in.readInt();
        // writeToParcel stores the flag as byte 1 or 0, so any non-zero byte reads as true.
        toCraft = in.readByte() != 0;
        randomId = in.readInt();
        quality = in.readFloat();
    }

    public Item(ItemType type, String name) {
        this.type = type;
        this.name = name;
        // Every item made this way draws its own id, so two new items with the same type and name
        // usually compare unequal.
        randomId = RandomUtils.getRandomThousand();
    }

    /**
     * Copies type, name, prices, color, id and quality, so the copy compares equal to the source;
     * toCraft is not copied and starts false.
     */
    public Item(Item item) {
        type = item.getType();
        name = item.getNormalName();
        sellPrice = item.getSellPrice();
        buyPrice = item.getBuyPrice();
        setColor(item.getColor());
        randomId = item.getRandomId();
        quality = item.getQuality();
    }

    /**
     * Sets the prices from the item's own rules. A plain item keeps the prices it has; item
     * classes override this.
     */
    public void calculateAndSetPrice() {
    }

    /**
     * Returns the quality from the item's own rules. A plain item returns its stored quality; item
     * classes override this.
     */
    public float calculateQuality() {
        return getQuality();
    }

    /**
     * A plain item is a single unit; StackableItem holds a count.
     */
    public int getAmount() {
        return 1;
    }

    /**
     * A plain item is a single unit and cannot grow; StackableItem changes its count.
     */
    public void increaseAmount(long amount) {
    }

    @Override
    public boolean equals(Object obj) {
        // Because of instanceof, a subclass instance can equal a plain Item when the compared
        // fields match. Quality and toCraft play no part.
        boolean equals = false;
        if (obj instanceof Item) {
            Item oIT = (Item) obj;
            Log.d(TAG, "-> " + (oIT.getRandomId() == randomId));
            Log.d(TAG, "-> " + oIT.getNormalName().equals(name));
            Log.d(TAG, "-> oIT name: " + oIT.getNormalName() + " this.name: " + name);
            Log.d(TAG, "-> " + oIT.getColor().equals(color));
            Log.d(TAG, "-> " + (oIT.getBuyPrice() == getBuyPrice()));
            Log.d(TAG, "-> " + (oIT.getSellPrice() == getSellPrice()));
            Log.d(TAG, "-> " + oIT.getType().equals(getType()));

            // Prices and type are read through getters, so subclass overrides of those getters
            // take part in the comparison.
            if (oIT.getRandomId() == randomId && oIT.getNormalName().equals(name) &&
                oIT.getColor().equals(color) && oIT.getBuyPrice() == getBuyPrice() &&
                oIT.getSellPrice() == getSellPrice() && oIT.getType().equals(getType())) {
                equals = true;
            }
        }
        Log.d(TAG, ">>>> ITEM EQ: " + equals);
        return equals;
    }

    public int getBuyPrice() {
        return buyPrice;
    }

    public String getColor() {
        return color;
    }

    public String getItemInfo(GameActivity act) {
        String itemInfo = "";
        try {
            // R.string fields are static ints, hence getInt(null). For example, a type whose
            // toString is "SWORD" looks up R.string.text_item_info_sword. The lower-casing uses
            // the default locale.
            int itemInfoInt = R.string.class.getField("text_item_info_" + type.toString().toLowerCase()).getInt(null);
            itemInfo = "<font color=\"#FFFFFF\">" + act.getString(itemInfoInt) + "</font>";

            Log.i(TAG, ">> itemInfo: " + itemInfo);

        } catch (Exception e) {
            Log.e(TAG, ">> Failure to get string id.", e);
        }

        return itemInfo;
    }

    public String getName() {
        return getColor() + name + "</font>";
    }

    public float getQuality() {
        return quality;
    }

    public String getNormalName() {
        return name;
    }

    public int getRandomId() {
        return randomId;
    }

    public int getSellPrice() {
        return sellPrice;
    }

    public ItemType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, so equal items always produce equal hash codes.
        int result = new HashCodeBuilder().
            append(randomId).
            append(name).
            append(color).
            append(buyPrice).
            append(sellPrice).
            append(type).toHashCode();

        Log.d(TAG, "ITEM HASHCODE: " + result);
        return result;
    }

    public boolean isToCraft() {
        return toCraft;
    }

    public void openItemInfo(GameActivity act) {
        String itemInfo = getItemInfo(act);

        // Opens PrompterBaseActivity with the item info as text and the colored name as title,
        // passing request code 19 to GameActivity.open.
        Intent intent = new Intent(act, PrompterBaseActivity.class);
        intent.putExtra("text", itemInfo);
        intent.putExtra("accept", act.getString(R.string.text_ok));
        intent.putExtra("title", toString(act));
        intent.putExtra("cancelable", false);

        act.open(intent, 19);
    }

    public void setBuyPrice(int price) {
        this.buyPrice = price;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setRandomId(int randomId) {
        this.randomId = randomId;
    }

    public void setSellPrice(int sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setToCraft(boolean toCraft) {
        this.toCraft = toCraft;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return getColor() + name + "</font>";
    }

    /**
     * Ignores the activity and returns the same colored name as toString().
     */
    public String toString(GameActivity act) {
        return getColor() + name + "</font>";
    }

    /**
     * Writes the fields that Item(Parcel) reads, in the same order. Subclasses that are Parcelable
     * call this first and then write their own fields.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // name() gives the constant's exact identifier, which valueOf in Item(Parcel) needs to
        // read it back.
        dest.writeString(type == null ? null : type.name());
        dest.writeString(name);
        dest.writeString(color);
        dest.writeInt(buyPrice);
        dest.writeInt(sellPrice);
        dest.writeByte((byte) (toCraft ? 1 : 0));
        dest.writeInt(randomId);
        dest.writeFloat(quality);
    }
}
