/*
 * Defines a stackable plant item that pairs a generic localized name with a random plant id. The
 * id indexes Plants.PLANTS_NAMES to give the specific plant name. A single plant shows both names,
 * while larger stacks fall back to StackableItem's formatting. Prices are fixed at sell 2 and buy
 * 4.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.general.constants.Plants;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Plant extends StackableItem {

    /**
     * This id is used as an index into Plants.PLANTS_NAMES, so it must stay inside that array's
     * bounds.
     */
    private int id;

    public Plant(Context ctx) {
        super(ItemType.PLANT, "");
        // The id is rolled before the name is set, and it is kept unchanged by the copy
        // constructor.
        this.id = RandomUtils.getRandomPlantId();
        this.setName(ctx.getString(R.string.text_item_plant));
        super.setColor("<font color=\"#0EFF09\">");
        this.calculateAndSetPrice();
    }

    public Plant(Item item) {
        super(item);
        this.setColor(item.getColor());
        // The argument must be a Plant, or this cast throws ClassCastException.
        this.id = ((Plant) item).getId();
    }

    @Override
    public void calculateAndSetPrice() {
        this.setSellPrice(2);
        this.setBuyPrice(this.getSellPrice() * 2);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    public int getId() {
        return id;
    }

    public String getPlantName() {
        // The result carries its own green font tags, so callers place it inside further markup.
        return "<font color=\"#0EFF09\">" + Plants.PLANTS_NAMES[id] + "</font>";
    }

    @Override
    public String toString() {
        // With an amount of exactly 1 the result is the name followed by the plant name in
        // parentheses. An amount of 3 returns StackableItem's string, which hides the specific
        // plant.
        return (this.getAmount() == 1L) ? this.getName() + "<font color=\"#FFFFFF\"> (</font><font color=\"#0EFF09\">" + this.getPlantName() + "</font><font color=\"#FFFFFF\">)</font>" : super.toString();
    }

    @Override
    public String toString(GameActivity activity) {
        return (this.getAmount() == 1L) ? this.getName() + "<font color=\"#FFFFFF\"> (</font><font color=\"#0EFF09\">" + this.getPlantName() + "</font><font color=\"#FFFFFF\">)</font>" : super.toString(activity);
    }

}
