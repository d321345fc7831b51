/*
 * Torch item whose value depends on how many turns it has left, drawn at creation from
 * RandomUtils.getRandomTen. It also carries an active flag, which is false on a new torch, and
 * shows the remaining turns in brackets when printed.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Torch extends Item {

    private int turnsLeft;

    private boolean active;


    public Torch(final Context ctx) {
        super(ItemType.TORCH, ctx.getString(R.string.text_item_torch));
        this.turnsLeft = RandomUtils.getRandomTen(); // It can last up to ten turns when created.
        this.setColor("<font color=\"#98795F\">");
        this.calculateAndSetPrice();
    }

    public Torch(final Item item) {
        super(item);
        this.setColor(item.getColor());
        // The source must be a Torch or the casts throw. Active state and turns are copied, not
        // re-rolled.
        this.active = ((Torch) item).isActive();
        this.turnsLeft = ((Torch) item).getTurnsLeft();
    }

    @Override
    public void calculateAndSetPrice() {
        // Each turn is worth 25, so a torch with 4 turns sells for 100 and buys for 200.
        this.setSellPrice(this.turnsLeft * 25);
        this.setBuyPrice(2 * this.getSellPrice());
    }


    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    public int getTurnsLeft() {
        return this.turnsLeft;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }


    /**
     * Changing turns does not reprice; calculateAndSetPrice must be called again for the price to
     * follow.
     */
    public void setTurnsLeft(final int turnsLeft) {
        this.turnsLeft = turnsLeft;
    }

    @Override
    public String toString(final GameActivity activity) {
        return this.getColor() + this.getName() + "</font>" + "<font color=\"#FFFFFF\"> [</font>"
                + "<font color=\"#00f0f0\">" + this.turnsLeft + "</font>" + "<font color=\"#FFFFFF"
                + "\">]</font>";
    }


}
