/*
 * Light source item with a remaining-turns counter and an on/off flag. The type-and-name
 * constructor starts the torch inactive with a random turn count. The activity constructor also
 * prices the torch from its turns. The copy constructor carries over the flag and the turns.
 * toString shows the colored name followed by the remaining turns in brackets.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

public class Torch extends Item {

    /**
     * Clase serializable
     */
    private static final long serialVersionUID = 8564234792136742543L;
    /**
     * Whether the torch is currently lit. The activity constructor leaves it at the default false.
     */
    private boolean active;
    private int turnsLeft;

    public Torch(ItemType type, String name) {
        super(type, name);
        this.setName(name);
        setColor("<font color=\"#98795F\">");
        this.turnsLeft = RandomUtils.getRandomTen();
        this.active = false;
    }

    public Torch(Item item) {
        super(item);
        setColor(item.getColor());
        // The argument must be a Torch or the casts throw ClassCastException.
        this.active = ((Torch) item).isActive();
        this.turnsLeft = ((Torch) item).getTurnsLeft();
    }

    public Torch(GameActivity context) {
        super(ItemType.TORCH, context.getString(R.string.text_item_torch));
        // Turns are rolled before pricing because the buy price is 25 per turn; for example, 4
        // turns cost 100 and sell for 51.
        turnsLeft = RandomUtils.getRandomTen();
        this.setBuyPrice(getTurnsLeft() * 25);
        this.setSellPrice((getBuyPrice() / 2) + 1);
        setColor("<font color=\"#98795F\">");
    }

    public int getTurnsLeft() {
        return this.turnsLeft;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setTurnsLeft(int turnsLeft) {
        this.turnsLeft = turnsLeft;
    }

    @Override
    public String toString(GameActivity c) {
        // The turn count is always shown, even when it is zero.
        return getColor() + getName() + "</font>" + "<font color=\"#FFFFFF\"> [</font>" +
                "<font color=\"#00f0f0\">" + turnsLeft + "</font>" +
                "<font color=\"#FFFFFF\">]</font>";
    }
}
