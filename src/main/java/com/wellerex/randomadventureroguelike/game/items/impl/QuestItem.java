/*
 * Defines a quest item that holds a quest-specific item name and a random id, and is never worth
 * anything: both prices are 0. Equality and hashing use only the item name and id, through
 * commons-lang builders, and ignore the Item superclass state. Both toString forms produce the
 * same colored "name (itemName)" string.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class QuestItem extends Item {

    private String itemName;
    private int id;

    public QuestItem(ItemType pItemType, String pName, String itemName) {
        super(pItemType, pName);
        this.setItemName(itemName);
        this.setColor("<font color=\"#9F47BD\">");
        // The id is rolled with RandomUtils.getRandomHundred, so two quest items with the same
        // item name are equal only if their ids happen to match.
        this.setId(RandomUtils.getRandomHundred());
        this.calculateAndSetPrice();
    }

    public QuestItem(Item item) {
        super(item);
        this.setColor(item.getColor());
        this.setItemName(((QuestItem) item).getItemName());
        // The copy keeps the source's id and item name, so it is equal to the original and has the
        // same hash.
        this.setId(((QuestItem) item).getId());
    }

    @Override
    public void calculateAndSetPrice() {
        this.setSellPrice(0);
        this.setBuyPrice(0);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public boolean equals(Object o) {
        // An instanceof check means null gives false and subclasses can compare equal. The Item
        // fields are not compared.
        if (!(o instanceof QuestItem))
            return false;
        if (o == this)
            return true;

        QuestItem rhs = (QuestItem) o;
        return new EqualsBuilder().append(itemName, rhs.itemName).append(id, rhs.id).isEquals();
    }

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    @Override
    public int hashCode() {
        // The hash uses the same two fields as equals, so equal quest items hash alike.
        return new HashCodeBuilder(17, 31).append(itemName).append(id).toHashCode();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String toString() {
        // Passing null works because toString(GameActivity) never uses the activity.
        return this.toString(null);
    }

    @Override
    public String toString(GameActivity activity) {
        // The item color is applied twice: once to the name and again to the item name inside
        // white parentheses.
        return this.getColor() + this.getName() + "</font><font color=\"#FFFFFF\"> (</font>" + this.getColor() + this.itemName + "</font><font color=\"#FFFFFF\">)</font>";
    }

}
