package com.wellerex.randomadventureroguelikepro.game.items;

import android.content.Intent;
import android.os.Parcel;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Basic item class.
 */
public class Item implements Serializable{

    /**
     * Items are Java-serialized, so changing fields without keeping this id makes older saved data
     * unreadable.
     */
    private static final long serialVersionUID = 433646256473306732L;

    private static final String TAG = Item.class.getSimpleName();

    private int buyPrice;
    private int sellPrice;

    private ItemType type;
    private String name;
    private String color = "<font color=\"#FFFFFF\">";

    private boolean toCraft = false;

    /**
     * Random tag that makes equals and hashCode tell apart items whose other fields are the same.
     * It survives the copy constructor, so a copy still equals its source.
     */
    private int randomId;

    /**
     * Only randomId is set here. type and name stay null, so getType().equals(...) or equals() on
     * such an item throws NullPointerException.
     */
    public Item(Parcel in) {
        Log.i(TAG, ">> Item(Parcel) <<");
        randomId = RandomUtils.getRandomThousand();
    }

    public Item(ItemType type, String name) {
        this.type = type;
        this.name = name;
        randomId = RandomUtils.getRandomThousand();
    }

    /**
     * toCraft is not copied and always starts as false in the copy.
     */
    public Item(Item item) {
        type = item.getType();
        name = item.getNormalName();
        sellPrice = item.getSellPrice();
        buyPrice = item.getBuyPrice();
        setColor(item.getColor());
        randomId = item.getRandomId();
    }

    @Override
    public boolean equals(Object obj) {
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

            // Compares randomId, name, color, prices and type. toCraft is ignored. Must stay in
            // step with hashCode, which hashes the same six fields.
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
            // Looks up the string resource named text_item_info_ followed by the lowercased type,
            // using reflection. If that resource is missing, the error is logged and an empty
            // string is returned.
            int itemInfoInt = R.string.class.getField("text_item_info_" + type.toString().toLowerCase()).getInt(null);
            itemInfo = "<font color=\"#FFFFFF\">" + act.getString(itemInfoInt) + "</font>";

            Log.i(TAG, ">> itemInfo: " + itemInfo);

        } catch (Exception e) {
            Log.e(TAG, ">> Failure to get string id.", e);
        }

        return itemInfo;
    }

    public String getName() {
        // color is an opening font tag, so the returned name is closed HTML markup ready for the
        // text views.
        return getColor() + name + "</font>";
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

        Intent intent = new Intent(act, PrompterBaseActivity.class);
        intent.putExtra("text", itemInfo);
        intent.putExtra("accept", act.getString(R.string.text_ok));
        intent.putExtra("title", toString(act));
        intent.putExtra("cancelable", false);

        act.open(intent, R.id.REQUEST_BACK_FROM_PROMPT);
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

    public String toString(GameActivity act) {
        return getColor() + name + "</font>";
    }
}
