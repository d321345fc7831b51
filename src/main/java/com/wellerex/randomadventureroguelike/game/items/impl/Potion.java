/*
 * Defines a potion item that holds a PotionType, an effect amount and a duration in turns. The
 * constructor rolls the amount, and sometimes the turns, according to the type. getItemInfo adds a
 * sentence per type describing what the potion does. toString combines the type label, the name,
 * the amount in parentheses and the turns in brackets, leaving out each part that is zero.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class Potion extends Item {

    private int potionAmount;
    private PotionType potionType;
    private int turns;

    /**
     * The type must not be null, because equals is called on it at once. Every type other than
     * ANTIDOTE, HEAL and MANA, PET included, falls into the last branch and gets both an increase
     * amount and a turn count.
     */
    public Potion(ItemType pItemType, PotionType pType, String pName) {
        super(pItemType, pName);
        this.setColor("<font color=\"#83648A\">");
        this.potionType = pType;
        this.turns = 0;
        if (this.potionType.equals(PotionType.ANTIDOTE)) {
            // An antidote has no amount, so toString shows no parenthesised number for it.
            this.potionAmount = 0;
        } else if (this.potionType.equals(PotionType.HEAL)) {
            // healAmount
            this.potionAmount = RandomUtils.getRandomHealPotionAmount();
        } else if (this.potionType.equals(PotionType.MANA)) {
            // manaAmount
            this.potionAmount = RandomUtils.getRandomManaPotionAmount();
        } else {
            // increaseAmount and turns
            this.potionAmount = RandomUtils.getRandomIncreasePotionAmount();
            // The turns are the sum of two separate RandomUtils.getRandomFive rolls rather than
            // one larger roll.
            this.turns = RandomUtils.getRandomFive() + RandomUtils.getRandomFive();
        }
    }

    public Potion(Item item) {
        super(item);
        // The argument must be a Potion, or this cast throws ClassCastException.
        Potion potion = (Potion) item;
        this.potionAmount = potion.getPotionAmount();
        // The color is reset to the fixed potion color rather than copied from the source item.
        this.setColor("<font color=\"#83648A\">");
        this.setPotionType(potion.getPotionType());
        this.turns = potion.getTurns();
    }


    @Override
    public void calculateAndSetPrice() {

    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    @Override
    public String getItemInfo(GameActivity activity) {
        String text = super.getItemInfo(activity);
        // The switch has no MANA case and no default, so a mana potion gets only the superclass
        // info text.
        switch (this.getPotionType()) {
            case PET:
                text += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_it_heals_your_active_pet) + "</font>";
                break;
            case ANTIDOTE:
                text += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_it_heals) + " </font><font color=\"#f000f0\">" + activity.getString(R.string.text_poison) + "</font><font color=\"#FFFFFF\">.</font>";
                break;
            case HEAL:
                text += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_it_heals) + " </font><font color=\"#11ff22\">" + activity.getString(R.string.text_health) + "</font><font color=\"#FFFFFF\">.</font>";
                break;
            case DEFENSE:
                text += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_temporary_increases) + " </font><font color=\"#f523f5\">" + activity.getString(R.string.text_defense) + "</font><font color=\"#FFFFFF\">.</font>";
                break;
            case STRENGTH:
                text += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_temporary_increases) + " </font><font color=\"#ff1a1a\">" + activity.getString(R.string.text_attack) + "</font><font color=\"#FFFFFF\">.</font>";
                break;
            case SPEED:
                text += "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_temporary_increases) + " </font><font color=\"#00e6e6\">" + activity.getString(R.string.text_speed) + "</font><font color=\"#FFFFFF\">.</font>";
                break;
        }
        return text;
    }

    public int getPotionAmount() {
        return this.potionAmount;
    }

    public PotionType getPotionType() {
        return this.potionType;
    }

    public int getTurns() {
        return this.turns;
    }

    public void setPotionAmount(int potionAmount) {
        this.potionAmount = potionAmount;
    }

    public void setPotionType(PotionType potionType) {
        this.potionType = potionType;
    }

    public void setTurns(int turns) {
        this.turns = turns;
    }

    @Override
    public String toString(GameActivity activity) {
        String amount = "";
        // Only timed potions have turns above 0, so antidote, heal and mana potions show no
        // bracket.
        if (this.turns > 0)
            amount = "<font color=\"#FFFFFF\"> [</font><font color=\"#00f0f0\">" + this.turns + "</font><font color=\"#FFFFFF\">] </font>";
        String amount2 = "";
        // The amount takes the potion type's own color.
        if (this.potionAmount > 0)
            amount2 = "<font color=\"#FFFFFF\"> (</font>" + this.potionType.getColor() + this.potionAmount + "</font><font color=\"#FFFFFF\">)</font>";

        // The amount comes before the turns: a STRENGTH potion with amount 4 and 6 turns ends with
        // " (4) [6] ".
        return this.potionType.getColor() + this.potionType.getText(activity) + "</font>" + this.getColor() + " " + this.getName() + "</font>" + amount2 + amount;
    }

}
