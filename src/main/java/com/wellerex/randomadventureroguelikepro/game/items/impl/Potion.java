/*
 * Models a consumable potion whose effect kind, strength and duration are fixed when it is
 * created. The first constructor rolls the amount through RandomUtils according to the potion
 * type, and only types other than antidote, heal and mana also get a duration in turns. The copy
 * constructor carries all three values over from another Potion. getItemInfo appends a
 * type-specific HTML sentence to the base item text, and toString builds the inventory label from
 * the type's own color and text, the item name, and optional amount and turns suffixes.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.PotionType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

public class Potion extends Item {

    private static final long serialVersionUID = -1175137653986805940L;

    /**
     * Effect strength. It stays 0 for antidotes and is left out of the label whenever it is not
     * positive.
     */
    private int amount;
    private PotionType potionType;
    /**
     * Duration of the effect in turns. A value of 0 means no duration and hides the bracketed
     * suffix in toString.
     */
    private int turns;

    public Potion(ItemType itemType, PotionType potionType, String name) {
        super(itemType, name);
        setColor("<font color=\"#83648A\">");
        this.potionType = potionType;
        // Starts at 0 so antidote, heal and mana potions carry no duration; only the final branch
        // overwrites it.
        this.turns = 0;
        int firstRoll, secondRoll;
        // The branches compare with equals on potionType, so a null type throws
        // NullPointerException here.
        if (potionType.equals(PotionType.ANTIDOTE)) {
            this.amount = 0;
        } else if (potionType.equals(PotionType.HEAL)) {
            this.amount = RandomUtils.getRandomHealPotionAmount();
        } else if (potionType.equals(PotionType.MANA)) {
            this.amount = RandomUtils.getRandomManaPotionAmount();
        } else {
            // Every remaining type, including the temporary boosts and pet potions, gets a rolled
            // amount plus a duration made of two independent rolls added together; for example,
            // rolls of 3 and 4 give 7 turns.
            this.amount = RandomUtils.getRandomIncreasePotionAmount();
            firstRoll = RandomUtils.getRandomFive();
            secondRoll = RandomUtils.getRandomFive();
            this.turns = firstRoll + secondRoll;
        }
    }

    /**
     * Copy constructor. The argument must really be a Potion or the cast throws
     * ClassCastException. The color tag is set again to the potion tag rather than read from the
     * source.
     */
    public Potion(Item item) {
        super(item);
        Potion potion = (Potion) item;
        this.amount = potion.getAmount();
        setColor("<font color=\"#83648A\">");
        this.setPotionType(potion.getPotionType());
        this.turns = potion.getTurns();
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public String getItemInfo(GameActivity c) {
        // Starts from the base item description and appends one sentence per effect type. A type
        // with no case below, such as MANA, gets nothing appended.
        String itemInfo = super.getItemInfo(c);
        switch (getPotionType()) {
            case PET:
                itemInfo += "<font color=\"#FFFFFF\"> " + c.getString(R.string.text_it_heals_your_active_pet)
                        + "</font>";
                break;
            case ANTIDOTE:
                itemInfo += "<font color=\"#FFFFFF\"> " + c.getString(R.string.text_it_heals) + " </font>" +
                        "<font color=\"#f000f0\">" + c.getString(R.string.text_poison) + "</font><font " +
                        "color=\"#FFFFFF\">.</font>";
                break;
            case HEAL:
                itemInfo += "<font color=\"#FFFFFF\"> " + c.getString(R.string.text_it_heals) + " </font>" +
                        "<font color=\"#11ff22\">" + c.getString(R.string.text_health) + "</font><font " +
                        "color=\"#FFFFFF\">.</font>";
                break;
            case DEFENSE:
                itemInfo += "<font color=\"#FFFFFF\"> " + c.getString(R.string.text_temporary_increases) + " </font>" +
                        "<font color=\"#f523f5\">" + c.getString(R.string.text_defense) + "</font><font " +
                        "color=\"#FFFFFF\">.</font>";
                break;
            case STRENGTH:
                itemInfo += "<font color=\"#FFFFFF\"> " + c.getString(R.string.text_temporary_increases) + " </font>" +
                        "<font color=\"#ff1a1a\">" + c.getString(R.string.text_attack) + "</font><font " +
                        "color=\"#FFFFFF\">.</font>";
                break;
            case SPEED:
                itemInfo += "<font color=\"#FFFFFF\"> " + c.getString(R.string.text_temporary_increases) + " </font>" +
                        "<font color=\"#00e6e6\">" + c.getString(R.string.text_speed) + "</font><font " +
                        "color=\"#FFFFFF\">.</font>";
                break;
        }
        return itemInfo;
    }

    public PotionType getPotionType() {
        return this.potionType;
    }

    public int getTurns() {
        return turns;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPotionType(PotionType type) {
        this.potionType = type;
    }

    public void setTurns(int turns) {
        this.turns = turns;
    }

    @Override
    public String toString(GameActivity c) {
        // The bracketed turn count appears only for timed potions; for example, 7 turns gives "
        // [7] ".
        final String turnsStr = turns > 0 ? "<font color=\"#FFFFFF\"> [</font>" +
                "<font color=\"#00f0f0\">" + turns + "</font>" +
                "<font color=\"#FFFFFF\">] </font>" : "";
        // The amount is shown in parentheses in the potion type's own color. It is omitted when
        // zero or negative, as for antidotes.
        final String amountStr = amount > 0 ? "<font color=\"#FFFFFF\"> (</font>" + potionType.getColor() + amount +
                "</font><font color=\"#FFFFFF\">)</font>" : "";
        // Label order: the type text in its color, the item name in the potion tag, then the
        // amount and turns suffixes.
        return potionType.getColor() + potionType.getText(c) + "</font>" +
                getColor() + " " + getName() + "</font>" +
                amountStr +
                turnsStr;
    }
}
