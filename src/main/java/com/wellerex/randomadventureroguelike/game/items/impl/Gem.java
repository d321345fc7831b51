/*
 * Defines a non-stackable gem item that carries an integer value and a selection flag, and prices
 * it from that value. A gem can be created fresh from a Context, copied from another Item, or
 * rebuilt from an Android Parcel through CREATOR. The fresh constructor calls setValue, which sets
 * both prices from ItemUtils, and then calls calculateAndSetPrice, which replaces them. Parcelling
 * writes the superclass fields first, then the value as an int, then the flag as a byte. The
 * Parcel constructor must read them back in that same order.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Gem extends Item implements Parcelable {

    /**
     * Android uses this factory to rebuild gems from a Parcel and to allocate typed arrays when
     * unparcelling lists.
     */
    public static final Creator<Gem> CREATOR = new Creator<Gem>() {
        @Override
        public Gem createFromParcel(Parcel in) {
            return new Gem(in);
        }

        @Override
        public Gem[] newArray(int size) {
            return new Gem[size];
        }
    };
    private boolean selected = false;
    private int value;

    public Gem(Context ctx) {
        super(ItemType.GEM, ctx.getString(R.string.text_item_gem));
        super.setColor("<font color=\"#0EBFE9\">");
        this.setValue(RandomUtils.getRandom(5));
        // This call overwrites the prices setValue just set, so a new gem ends up with sell =
        // value × 50 and buy = twice that: value 3 gives sell 150 and buy 300.
        this.calculateAndSetPrice();
    }

    public Gem(Item item) {
        super(item);
        this.setColor(item.getColor());
        // The argument must really be a Gem, or this cast throws ClassCastException. The value is
        // assigned directly, so prices are not recomputed here, and the selected flag is not
        // carried over.
        this.value = ((Gem) item).getValue();
    }

    protected Gem(Parcel in) {
        super(in);
        value = in.readInt();
        // These reads mirror writeToParcel: the int value first, then the selected byte, where any
        // nonzero byte means true.
        selected = in.readByte() != 0;
    }

    @Override
    public void calculateAndSetPrice() {
        this.setSellPrice(this.getValue() * 50);
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Gem gem = (Gem) o;

        if (value != gem.value) return false;
        // The selected flag takes part in equality, so selecting a gem makes it unequal to an
        // otherwise identical gem. hashCode mixes the same fields to stay consistent.
        return selected == gem.selected;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + value;
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setValue(int value) {
        this.value = value;
        // With integer division, a buy price of 61 gives a sell price of 30 + 1 = 31.
        this.setBuyPrice(ItemUtils.getGemBuyPrice() * this.getValue());
        this.setSellPrice(this.getBuyPrice() / 2 + 1);
    }

    @Override
    public String toString() {
        // The colored name is followed by the value in green inside white parentheses. The
        // toString(GameActivity) variant builds exactly the same string.
        return this.getColor() + this.getName() + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" + this.value + "</font><font color=\"#FFFFFF\">)</font>";
    }

    @Override
    public String toString(GameActivity activity) {
        return this.getColor() + this.getName() + "</font><font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" + this.value + "</font><font color=\"#FFFFFF\">)</font>";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(value);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
