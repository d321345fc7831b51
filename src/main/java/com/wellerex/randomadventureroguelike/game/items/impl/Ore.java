/*
 * Defines an ore item whose OreType is chosen from a level. The type decides the color, through
 * ColorUtils, and the first part of the name. The price is the item's quality times the type's
 * gold multiplier. Equality and hashing add the ore type to the superclass comparison.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

public class Ore extends Item {

    private static final long serialVersionUID = 8952434054723457142L;
	private OreType oreType;

    public Ore(Context context, int level) {
        // The name starts empty because it can only be built after the ore type is known.
        super(ItemType.ORE,"");
        // setOreType also sets the color from the type, so the type and color stay in step.
        this.setOreType(OreType.getOreTypeByLevel(level));
        // The name contains its own HTML, the type text followed by the localized word for ore in
        // white, so toString wraps markup inside markup.
        this.setName(this.oreType.getText(context) + " <font color=\"#FFFFFF\">" + context.getString(R.string.text_item_ore) + "</font>");
        this.calculateAndSetPrice();
    }

    public Ore(Item item) {
        super(item);
        // The argument must be an Ore, or this cast throws ClassCastException. The field is set
        // directly and the color is then derived from it, just as setOreType does.
        this.oreType = ((Ore) item).getOreType();
        this.setColor(ColorUtils.getOreColor(oreType));
    }

    @Override
    public void calculateAndSetPrice() {
        // The product is truncated to an int: quality 12.5 × multiplier 3 = 37.5 gives sell 37 and
        // buy 74. The ore type must be set before this runs.
        this.setSellPrice((int) (this.getQuality() * this.getOreType().getGoldMultiplier()));
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Ore ore = (Ore) o;

        // Beyond the superclass fields, two ores are equal only when their ore types are the same
        // enum constant.
        return oreType == ore.oreType;
    }

    public OreType getOreType() {
        return oreType;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null ore type contributes 0, so hashing does not fail before a type is set.
        result = 31 * result + (oreType != null ? oreType.hashCode() : 0);
        return result;
    }

    public void setOreType(OreType oreType) {
        this.oreType = oreType;
        this.setColor(ColorUtils.getOreColor(this.oreType));
    }

    @Override
    public String toString() {
        return this.getColor() + this.getName() + "</font>";
    }

}
