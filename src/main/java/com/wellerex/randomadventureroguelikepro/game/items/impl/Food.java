/*
 * Food item whose hunger fill sets its price and display. The context constructor rolls the hunger
 * fill and prices the food from it. increaseHungerFill raises the fill, caps it at 100 and
 * reprices, and the copy constructor copies the cooked flag, damage done, hunger fill and prices.
 * Fish extends this class.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.MathUtils;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;

public class Food extends Item implements Serializable {

	private static final long serialVersionUID = -5057822543616363105L;

	/**
	 * increaseHungerFill caps this value at 100; setHungerFill does not.
	 */
	private int hungerFill = 0;

	private int damageDone = 0;

	private boolean cooked;

	public Food(GameActivity context) {
		super(ItemType.FOOD, context.getString(R.string.text_item_food));

		// The sum of two rolls, set before the price line, which passes this object to MathUtils.
		setHungerFill(RandomUtils.getRandomFifty() + RandomUtils.getRandomFifty());

		setBuyPrice(MathUtils.getFoodBuyPrice(this));
		setSellPrice(getBuyPrice() / 2 + 1);
		setColor("<font color=\"#FFFFFF\">");
	}

	/**
	 * Sets no color, unlike the other constructors.
	 */
	public Food(ItemType type, String name) {
		super(type, name);
	}

	public Food(Item i) {
		super(i);

		// Throws ClassCastException unless the source is Food.
		Food f = (Food) i;

		setColor(f.getColor());
		cooked = f.isCooked();
		damageDone = f.getDamageDone();
		hungerFill = f.getHungerFill();

		setSellPrice(i.getSellPrice());
		setBuyPrice(i.getBuyPrice());
	}

	public Food(String name) {
		super(ItemType.FOOD, name);
		setColor("<font color=\"#FFFFFF\">");
	}

	public int getDamageDone() {
		return damageDone;
	}

	public int getHungerFill() {
		return hungerFill;
	}

	@Override
	public String getItemInfo(GameActivity context) {
		// Cooked and raw food get different localized descriptions.
		if (isCooked()) {
			return context.getString(R.string.text_item_info_cooked_food);
		} else {
			return context.getString(R.string.text_item_info_food);
		}
	}

	public void increaseHungerFill(int plus) {
		// Each point adds 5: from 90, plus 3 gives 105, which is capped to 100, and the buy price
		// becomes 101. The sell price is not changed here.
		hungerFill += plus * 5;

		if (hungerFill > 100) {
			hungerFill = 100;
		}

		setBuyPrice((hungerFill * 1) + 1);
	}

	public boolean isCooked() {
		return cooked;
	}

	public void setCooked(boolean cooked) {
		this.cooked = cooked;
	}

	public void setDamageDone(int damageDone) {
		this.damageDone = damageDone;
	}

	public void setHungerFill(int hungerFill) {
		this.hungerFill = hungerFill;
	}

	@Override
	public String toString() {
		return toString(null);
	}

	public String toString(GameActivity context) {
		// Unlike most items, the name is not wrapped in the item color; the hunger fill follows in
		// parentheses.
		return getName() + "<font color=\"#FFFFFF\"> (</font>"
				+ "<font color=\"#f000f0\">" + hungerFill + "</font><font color=\"#FFFFFF\">)</font>";
	}
}
