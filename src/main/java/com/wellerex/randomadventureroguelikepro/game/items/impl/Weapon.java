/*
 * Models a weapon item with a weapon kind, a state value, damage and speed, plus a special flag.
 * Any kind other than NONE gets the weapon color tag. A NONE weapon renders as an empty string in
 * toString. getItemInfo lists the localized weapon description followed by the attack and speed
 * values, and toString shows the name with damage and speed in parentheses.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

import java.io.Serializable;

public class Weapon extends Item implements Serializable {

    private static final long serialVersionUID = 7330147122702254014L;
    private WeaponType weaponType;
    /**
     * Defaults of state 100, damage 1, speed 0 and not special hold until the setters change them.
     */
    private int state = 100;
    private int damage = 1;
    private int speed = 0;
    private boolean special = false;

    public Weapon(WeaponType type, String name) {
        super(ItemType.WEAPON, name);
        this.weaponType = type;
        // A NONE kind skips the color call.
        if (!type.equals(WeaponType.NONE)) {
            setColor("<font color=\"#FFAAAA\">");
        }
    }

    /**
     * Copies kind, state, damage, color and speed from the source, which must be a Weapon or the
     * cast throws.
     */
    public Weapon(Item item) {
        super(item);
        Weapon w = (Weapon) item;
        this.weaponType = w.getWeaponType();
        this.state = w.getState();
        this.damage = w.getDamage();
        setColor(w.getColor());
        this.speed = w.getSpeed();
    }

    public int getDamage() {
        return damage;
    }

    @Override
    public String getItemInfo(GameActivity c) {
        // For example, damage 5 and speed 2 give the description, a blank line, then the attack
        // label with 5 and the speed label with 2.
        return c.getString(R.string.text_item_info_weapon) + "<br/><br/>" +
                "<font color=\"#FFFFFF\">" + c.getString(R.string.text_attack_caps) + ": </font>" +
                "<font color=\"#ff1a1a\">" + getDamage() + "</font> " +
                "<font color=\"#FFFFFF\">" + c.getString(R.string.text_speed_caps) + ": </font>" +
                "<font color=\"#00e6e6\">" + getSpeed() + "</font>";
    }

    public int getSpeed() {
        return speed;
    }

    public int getState() {
        return this.state;
    }

    public WeaponType getWeaponType() {
        return weaponType;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWeaponType(WeaponType weaponType) {
        this.weaponType = weaponType;
    }

    @Override
    public String toString() {
        // The overload does not read the activity, so null is passed.
        return toString(null);
    }

    @Override
    public String toString(GameActivity c) {
        String representation;
        // A NONE kind yields an empty label, and a null weaponType throws NullPointerException
        // here.
        if (weaponType.equals(WeaponType.NONE)) {
            representation = "";
        } else {
            // For example, damage 5 and speed 2 render as the name followed by "(5, 2)", with each
            // number in its own color.
            representation = getColor() + getName() + "</font><font color=\"#FFFFFF\"> (" +
                    "</font><font color=\"#ff1a1a\">" + getDamage() + "</font>" +
                    "<font color=\"#FFFFFF\">, </font>" +
                    "<font color=\"#00e6e6\">" + getSpeed() + "</font>" +
                    "<font color=\"#FFFFFF\">)</font>";
        }
        return representation;
    }
}
