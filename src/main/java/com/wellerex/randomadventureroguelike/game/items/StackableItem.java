package com.wellerex.randomadventureroguelike.game.items;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;

/**
 * An item that holds a count of identical units in one inventory entry. Prices stay per unit,
 * so a stack is worth its unit price times its amount, and the text shows the amount once there
 * is more than one unit.
 */
public abstract class StackableItem extends Item {

    /**
     * Items are Java-serialized, so changing fields without keeping this id makes older saved data
     * unreadable.
     */
    private static final long serialVersionUID = 5217348841927713050L;

    /**
     * Number of units in this stack; a new item is a single unit.
     */
    private int amount = 1;

    public StackableItem(ItemType type, String name) {
        super(type, name);
    }

    /**
     * The copy keeps the source's amount, so a copied stack holds as many units as the original.
     */
    public StackableItem(Item item) {
        super(item);
        // The amount is read through the source's getAmount, so a copied stack starts at the same
        // count.
        this.amount = item.getAmount();
    }

    @Override
    public int getAmount() {
        return amount;
    }

    /**
     * Adds the given number of units; a negative value takes units away.
     */
    @Override
    public void increaseAmount(long amount) {
        // The long is narrowed to int before adding, so only its low 32 bits count. The sum is not
        // range-checked, and a stack can end at zero or fewer units.
        this.amount += (int) amount;
    }

    /**
     * Appended to the name: nothing for a single unit, " x5" for a stack of five.
     */
    private String getAmountText() {
        return (amount > 1) ? "<font color=\"#FFFFFF\"> x</font><font color=\"#00ff00\">" + amount + "</font>" : "";
    }

    @Override
    public String toString() {
        // Both text forms append the amount, so a stack reads the same in logs and on screen.
        return super.toString() + getAmountText();
    }

    @Override
    public String toString(GameActivity act) {
        return super.toString(act) + getAmountText();
    }
}
