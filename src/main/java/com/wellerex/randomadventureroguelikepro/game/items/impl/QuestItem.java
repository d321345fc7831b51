/*
 * Represents a quest item tied to a target by itemName, with a random id so that separately
 * created items can be told apart. Equality and the hash code use only itemName and id. A copy
 * made with the copy constructor therefore equals its source. Two fresh items with the same
 * itemName differ unless their random ids happen to match.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class QuestItem extends Item {

    /**
     * Name of the quest target. Together with id, it is the whole basis of equality.
     */
    private String itemName;
    private int id;

    /**
     * Crea un QuestItem asignándole tipo, nombre e itemName pasados como parámetro. Le asigna un id aleatorio para diferenciarlo de otros.
     */
    public QuestItem(ItemType itemType, String name, String itemName) {
        super(itemType, name);
        setItemName(itemName);
        setColor("<font color=\"#9F47BD\">");
        setId(RandomUtils.getRandomHundred());
    }

    /**
     * Keeps the source's color, itemName and id, so the copy equals its source. The argument must
     * be a QuestItem or the casts throw.
     */
    public QuestItem(Item item) {
        super(item);
        setColor(item.getColor());
        setItemName(((QuestItem) item).getItemName());
        setId(((QuestItem) item).getId());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof QuestItem))
            return false;
        if (obj == this)
            return true;
        QuestItem rhs = (QuestItem) obj;
        // Base Item fields such as name and type are not compared; only itemName and id decide
        // equality.
        return new EqualsBuilder().append(itemName, rhs.itemName).append(id, rhs.id).isEquals();
    }

    public int getId() {
		return id;
	}

	public String getItemName() {
        return itemName;
    }

    /**
     * Hashes exactly the two fields that equals compares, so items that are equal also hash alike.
     */
    @Override
    public int hashCode() {
        // you pick a hard-coded, randomly chosen, non-zero, odd number
        // ideally different for each class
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
        // Passes a null activity; the overload below never reads its argument.
        return toString(null);
    }

    @Override
    public String toString(GameActivity c) {
        return getColor() + getName() + "</font>" +
                "<font color=\"#FFFFFF\"> (</font>"
                + getColor() + itemName + "</font>" +
                "<font color=\"#FFFFFF\">)</font>";
    }
}
