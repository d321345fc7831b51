/*
 * Armor piece with resistance, speed, an armor type and, for rings, a combat skill. Its display
 * methods build HTML font markup: toString gives a one-line summary, and getItemInfo gives a
 * detailed block that calls caseRing when a combat skill is present. The copy constructor copies
 * the stats and assigns the same CombatSkill reference. equals and hashCode use the name, the
 * stats and the sell price, and openChooseRing passes the whole object to a ring chooser activity.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import android.app.Activity;
import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.ChooseRingPrompterActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.CombatSkillType;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Armor extends Item implements Serializable {

    private static final long serialVersionUID = -4913753621359307034L;

    private ArmorType armorType;

    private int resistance = 0;

    private int speed = 0;

    /**
     * Random identifier set at construction and kept by the copy constructor; equals and hashCode
     * ignore it.
     */
    private int id;

    /**
     * Read and written only through its accessors here.
     */
    private boolean gemUpgraded = false;

    /**
     * Null for armor without a skill; getItemInfo checks for null, but the ring branch of toString
     * reads it unconditionally.
     */
    private CombatSkill combatSkill;

    public Armor(ArmorType armorType, String name) {
        super(ItemType.ARMOR, name);
        this.armorType = armorType;
        setColor("<font color=\"#00f0f0\">");
        id = RandomUtils.getRandomThousand();
    }

    public Armor(Item i) {
        super(i);

        // Throws ClassCastException unless the source is Armor.
        Armor c = (Armor) i;

        armorType = c.getArmorType();
        resistance = c.getResistance();
        speed = c.getSpeed();

        setColor(c.getColor());
        combatSkill = c.getCombatSkill();
        id = c.getId();
    }

    /**
     * Returns ret with a combat skill section appended; the skill must be non-null, because every
     * line dereferences it.
     */
    private String caseRing(Activity context, String ret) {
        String cs = ColorUtils.getCombatSkillColorByType(getCombatSkill().getType()) + getCombatSkill().getName() + "</font><br/>";

        // Heal skills show their damage value as the amount healed and get no status-effect line.
        if (getCombatSkill().getType().equals(CombatSkillType.HEAL)) {
            cs += "<font color=\"#FFFFFF\">" + context.getString(R.string.text_heals)+" ";
            cs += "</font><font color=\"#11ff22\">" + getCombatSkill().getDamage() + "</font><br/>";
        } else {
            cs += "<font color=\"#FFFFFF\">" + context.getString(R.string.text_damage_twodots)+" ";
            cs += "</font><font color=\"#ff1a1a\">" + getCombatSkill().getDamage() + "</font><br/>";

            // Only fire, ice and poison add a line naming the effect the skill can inflict; other
            // damage types show the damage alone.
            if (getCombatSkill().getType().equals(CombatSkillType.FIRE)) {
                cs += "<font color=\"#FFFFFF\">" + context.getString(R.string.text_it_can)+" ";
                cs += "</font><font color=\"#ff0000\">" + context.getString(R.string.text_burn) + "</font>";
                cs += "<font color=\"#FFFFFF\"> "+context.getString(R.string.text_the_enemy) + "</font><br/>";
            } else if (getCombatSkill().getType().equals(CombatSkillType.ICE)) {
                cs += "<font color=\"#FFFFFF\">" + context.getString(R.string.text_it_can)+" ";
                cs += "</font><font color=\"#74BBFB\">" + context.getString(R.string.text_freeze) + "</font>";
                cs += "<font color=\"#FFFFFF\"> "+context.getString(R.string.text_the_enemy) + "</font><br/>";
            } else if (getCombatSkill().getType().equals(CombatSkillType.POISON)) {
                cs += "<font color=\"#FFFFFF\">" + context.getString(R.string.text_it_can)+" ";
                cs += "</font><font color=\"#f000f0\">" + context.getString(R.string.text_poison) + "</font>";
                cs += "<font color=\"#FFFFFF\"> "+context.getString(R.string.text_the_enemy) + "</font><br/>";
            }
        }

        ret += "<br/><br/>";
        // cs already ends with a line break, and the closing font tag comes after it.
        ret += "<font color=\"#FFFFFF\">*"+context.getString(R.string.text_combat_skill)+": </font>" + cs + "</font>";

        return ret;
    }

    /**
     * True for any of the three ring types; throws NullPointerException if the armor type is null.
     */
    public static boolean isRing(Armor armor) {
        return armor.getArmorType().equals(ArmorType.LEFT_RING)
                || armor.getArmorType().equals(ArmorType.RIGHT_RING)
                || armor.getArmorType().equals(ArmorType.RING);
    }

    /**
     * Two armors are equal when name, resistance, speed and sell price all match; armor type, id
     * and combat skill are not compared.
     */
    public boolean equals(Object o) {
        if (!(o instanceof Armor)) {
            return false;
        }

        Armor i = (Armor) o;

        if (!getName().equals(i.getName()))
            return false;
        if (getResistance() != i.getResistance())
            return false;
        if (getSpeed() != i.getSpeed())
            return false;
        if (getSellPrice() != i.getSellPrice())
            return false;

        return true;
    }

    public ArmorType getArmorType() {
        return armorType;
    }

    public CombatSkill getCombatSkill() {
        return combatSkill;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getItemInfo(GameActivity context) {
        // Starts with the localized armor type text, then puts resistance and speed on one line
        // with upper-cased labels.
        String ret = getArmorType().getText(context) + " <font color=\"#FFFFFF\">"+context.getString(R.string.text_type_of_armor)+"</font><br/>";
        ret += "<br/>";
        ret += "<font color=\"#FFFFFF\">"+context.getString(R.string.text_defense).toUpperCase()+": </font><font color=\"#f523f5\">" + getResistance() + "</font>";
        ret += "<font color=\"#FFFFFF\"> "+context.getString(R.string.text_speed).toUpperCase()+": </font><font color=\"#00e6e6\">" + getSpeed() + "</font>";

        if (getCombatSkill() != null)
            ret = caseRing(context, ret);

        return ret;
    }

    public int getResistance() {
        return resistance;
    }

    public int getSpeed() {
        return speed;
    }

    @Override
    public int hashCode() {
        // Combines the armor type with the same four values that equals compares.
        return new HashCodeBuilder().
                append(this.armorType).
                append(this.getName()).
                append(getResistance()).
                append(getSpeed()).
                append(getSellPrice()).
                hashCode();
    }

    public boolean isGemUpgraded() {
        return gemUpgraded;
    }
    
    public void openChooseRing(GameActivity context){
    	
    	// The game leaves the exploring state before the chooser activity is started.
    	context.getGame().setState(GameState.NOT_EXPLORING);
    	
    	Intent intent = new Intent(context, ChooseRingPrompterActivity.class);
    	// The armor goes in as a Serializable extra under the key chooseRingRing, so the chooser
    	// gets a serialized copy, not this instance.
    	intent.putExtra("chooseRingRing", this);
        // request code of the ring chooser prompt
        context.open(intent, 26);
    }

    public void setArmorType(ArmorType armorType) {
        this.armorType = armorType;
    }

    public void setCombatSkill(CombatSkill combatSkill) {
        this.combatSkill = combatSkill;
    }

    public void setGemUpgraded(boolean gemUpgraded) {
        this.gemUpgraded = gemUpgraded;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResistance(int resLeft) {
        resistance = resLeft;
    }

    public void setSpeed(int speedLeft) {
        speed = speedLeft;
    }

    public String toString() {
        // A null context is fine because neither branch of the overload reads it.
        return toString(null);
    }

    public String toString(GameActivity context) {
        // Empty slots of type NONE render as an empty string.
        if (armorType.equals(ArmorType.NONE))
            return "";

        // Rings also show the skill's remaining and maximum uses; resistance 3, speed 2 and 4 of 5
        // uses render as name (3, 2) [4/5].
        if (armorType.equals(ArmorType.RING) || armorType.equals(ArmorType.LEFT_RING)
                || armorType.equals(ArmorType.RIGHT_RING))
            return getColor() + getName() + "</font>"
            + "<font color=\"#FFFFFF\"> (</font>"
            + "<font color=\"#f523f5\">" + getResistance() + "</font><font color=\"#FFFFFF\">, </font>"
            + "<font color=\"#00e6e6\">" + getSpeed() + "</font><font color=\"#FFFFFF\">)"
            + " [</font><font color=\"#00f0f0\">" + combatSkill.getUsesLeft() + "</font><font color=\"#FFFFFF\">/</font><font color=\"#00f0f0\">" + combatSkill.getMaxUsesLeft() + "</font><font color=\"#FFFFFF\">]</font>";

        // Other armor shows only name (resistance, speed).
        return getColor() + getName() + "</font>"
        + "<font color=\"#FFFFFF\"> (</font>"
        + "<font color=\"#f523f5\">" + getResistance() + "</font><font color=\"#FFFFFF\">, </font>"
        + "<font color=\"#00e6e6\">" + getSpeed() + "</font><font color=\"#FFFFFF\">)</font>";
    }

}
