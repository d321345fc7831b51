/*
 * Represents a fire weapon effect that lasts a number of turns, built on WeaponEffectItem. The
 * activity constructor names it, colors it red, sets the turns and tags the effect as FIRE.
 * toString(activity) shows the localized name with the remaining turns in brackets.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class FireWeaponEffectItem extends WeaponEffectItem {

	public FireWeaponEffectItem(GameActivity activity, int turns)
	{
		super(ItemType.FIREEFFECT, activity.getString(R.string.text_item_fire_effect));
		setColor("<font color=\"#ff0000\">");
		super.setUpTurns(turns);
		setEffect(WeaponEffect.Effect.FIRE);
	}

	public FireWeaponEffectItem(Item item)
	{
		super(item);
	}
	
	@Override
	public float calculateQuality()
	{
		return getQuality();
	}
	
	@Override
	public String getItemInfo(GameActivity context)
	{
		return super.getItemInfo(context);
	}
	
	@Override
	public String toString(GameActivity activity)
	{
		// Reads the name from resources rather than from getName, so it needs a non-null activity.
		return "" + getColor() + activity.getString(R.string.text_item_fire_effect) + "</font>" 
				+ "<font color=\"#FFFFFF\"> [</font>" + "<font color=\"#00f0f0\">" 
				+ getTurns() + "</font>" + "<font color=\"#FFFFFF\">]</font>";
	}
	
}
