/*
 * Defines a weapon-effect item that applies the POISON effect for a given number of turns, with a
 * magenta color. Its display string shows the localized effect name followed by the turn count in
 * brackets.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.items.Item;

public class PoisonWeaponEffectItem extends WeaponEffectItem {

    public PoisonWeaponEffectItem(GameActivity activity, int poisonTurns) {
        super(ItemType.POISONEFFECT, activity.getString(R.string.text_item_poison_effect));
        super.setColor("<font color=\"#f000f0\">");
        // The turn count is passed to setUpTurns unchanged, and the effect is fixed to POISON.
        // This constructor does not calculate a price.
        super.setUpTurns(poisonTurns);
        super.setEffect(WeaponEffect.Effect.POISON);
    }

    public PoisonWeaponEffectItem(Item item) {
        // Everything is left to the WeaponEffectItem copy constructor. Unlike the activity
        // constructor, nothing is set again here.
        super(item);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String getItemInfo(GameActivity activity) {
        return super.getItemInfo(activity);
    }

    @Override
    public String toString(GameActivity activity) {
        // The label is read fresh from resources instead of from getName, so it follows the
        // current locale. The turns appear in cyan: 5 turns shows as "[5]".
        return this.getColor() + activity.getString(R.string.text_item_poison_effect) + "</font><font color=\"#FFFFFF\"> [</font><font color=\"#00f0f0\">" + this.getTurns() + "</font><font color=\"#FFFFFF\">]</font>";
    }

}
