/*
 * Item that holds a weapon effect and its duration in turns, priced from those turns plus a random
 * amount. setUpTurns draws the duration from the level with a cap of 25, and neither constructor
 * sets the price.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class WeaponEffectItem extends Item {

    private WeaponEffect.Effect effect;

    private int turns;

    public WeaponEffectItem(ItemType itemType, String name) {
        super(itemType, name);
        this.setColor("<font color=\"#ff0000\">");
    }

    public WeaponEffectItem(Item item) {
        super(item);
        this.turns = ((WeaponEffectItem) item).getTurns();
        this.effect = ((WeaponEffectItem) item).getEffect();
    }

    @Override
    public void calculateAndSetPrice() {
        // Each turn adds 10 to the buy price on top of getRandomHundred, and the sell price is
        // half of buy plus one. For example, 10 turns and a draw of 40 give buy 140 and sell 71.
        this.setBuyPrice(turns * 10 + RandomUtils.getRandomHundred());
        this.setSellPrice(getBuyPrice() / 2 + 1);
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    public WeaponEffect.Effect getEffect() {
        return effect;
    }

    @Override
    public String getItemInfo(GameActivity activity) {
        return super.getItemInfo(activity);
    }

    public int getTurns() {
        return turns;
    }

    public void setEffect(WeaponEffect.Effect effect) {
        this.effect = effect;
    }

    public void setTurns(int turns) {
        this.turns = turns;
    }

    public void setUpTurns(final int level) {
        // The upper bound grows by 5 per level, so at level 8 it is 40, and any draw above 25 is
        // cut to 25.
        final int turns = RandomUtils.getRandom(5, level * 5);
        this.setTurns(turns > 25 ? 25 : turns);
    }

    @Override
    public String toString(GameActivity activity) {
        // This needs a non-null activity for the localized text, and shows that text in place of
        // the item's name.
        return this.getColor() + activity.getString(R.string.text_item_weapon_effect) + "</font>";
    }
}
