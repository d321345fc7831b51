/*
 * Weapon item built from a weapon type, ore type and level, from which it derives its name, colour
 * tag, damage, speed and price. The public constructor fills in a random weapon type or a
 * level-based ore when given null, then computes stats through MathUtils and prices from them, so
 * pricing must follow the stats. The private constructor backs getEmptyWeapon, a NONE weapon that
 * prints as an empty string. An optional WeaponEffect, left null by the non-copy constructors, is
 * added to both the info text and toString when set.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponEffect;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;
import com.wellerex.randomadventureroguelike.game.utils.MathUtils;

import java.io.Serializable;

public class Weapon extends Item implements Serializable {

    private static final String TAG = Weapon.class.getSimpleName();

    private int level;
    private int speed;
    private int damage;

    private WeaponType weaponType;

    private WeaponEffect weaponEffect;

    private OreType oreType;

    /**
     * A constructor for a weapon defined only by its type and name.
     *
     * @param weaponType - The type of weapon.
     * @param name       - The name.
     */
    private Weapon(final WeaponType weaponType, final String name) {
        super(ItemType.WEAPON, name);
        this.weaponType = weaponType;
        // A NONE weapon gets no colour tag of its own, and toString returns an empty string for
        // it.
        if (!weaponType.equals(WeaponType.NONE)) {
            this.setColor("<font color=\"#FFAAAA\">");
        }
    }

    /**
     * Defining a Weapon from an existing Item.
     *
     * @param item - the base {@link Item}.
     */
    public Weapon(final Item item) {
        // The source must be a Weapon or the cast throws; the ore type and weapon effect are
        // copied too.
        super(item);
        final Weapon weapon = (Weapon) item;
        this.weaponType = weapon.getWeaponType();
        this.damage = weapon.getDamage();
        this.setColor(weapon.getColor());
        this.speed = weapon.getSpeed();
        this.level = weapon.getLevel();
        this.oreType = weapon.getOreType();
        // The copy refers to the same effect object as the source.
        this.weaponEffect = weapon.getWeaponEffect();
    }

    /**
     * The constructor.
     *
     * @param c          - the {@link Context} of the game.
     * @param level      - the {@link Weapon}'s level.
     * @param oreType    - the {@link OreType} that it's made of.
     * @param weaponType - the {@link WeaponType} which indicates what type of weapon it is.
     */
    public Weapon(final Context c, final int level, final OreType oreType, final WeaponType weaponType) {
        super(ItemType.WEAPON, "");
        // Type and ore are resolved first because the name, colour, damage and speed below all
        // read them.
        this.initWeaponType(weaponType);
        this.initOreType(level, oreType);
        this.setLevel(level);
        this.setName(ItemUtils.getWeaponName(c, this.weaponType, this.oreType));
        this.setColor(ColorUtils.getOreColor(this.oreType));

        final int damage = MathUtils.getWeaponDamage(this.weaponType, this.oreType, level);
        final int speed = MathUtils.getWeaponSpeed(this.weaponType, this.oreType, level);
        this.setDamage(damage);
        this.setSpeed(speed);

        // calculateQuality always returns 0.5, so every weapon built here has that quality
        // regardless of its stats.
        this.setQuality(this.calculateQuality());
        // This must come last, because the price is computed from the damage and speed set just
        // above.
        this.calculateAndSetPrice();
    }

    /**
     * Returns a NONE weapon with zero damage. Its speed and level stay at their default of 0 and
     * no price is computed.
     */
    public static Weapon getEmptyWeapon() {
        final Weapon weapon = new Weapon(WeaponType.NONE, "None");
        weapon.setDamage(0);
        return weapon;
    }


    /**
     * Assign the item's OreType, chosen by level when none is given.
     */
    private void initOreType(final int level, final OreType oreType) {
        this.oreType = oreType;
        if (this.oreType == null) {
            this.oreType = OreType.getOreTypeByLevel(level);
        }
    }

    private void initWeaponType(final WeaponType weaponType) {
        this.weaponType = weaponType;
        if (this.weaponType == null) {
            this.weaponType = WeaponType.randomWeaponType();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.wellerex.randomadventureroguelike.game.items.Item#calculateAndSetPrice()
     */
    @Override
    public void calculateAndSetPrice() {
        // The buy price is 25 per point of damage plus speed, and the sell price is a quarter of
        // it with integer division. For example, damage 7 and speed 3 give buy 250 and sell 62.
        this.setBuyPrice((this.getDamage() + this.getSpeed()) * 25);
        this.setSellPrice(this.getBuyPrice() / 4);
    }

    @Override
    public float calculateQuality() {
        return 0.5f;
    }


    /**
     * @return The Attack.
     */
    public int getDamage() {
        return this.damage;
    }


    /*
     * (non-Javadoc)
     *
     * @see
     * com.wellerex.randomadventureroguelike.game.items.Item#getItemInfo(com. wellerex.randomadventureroguelike.android.activity.GameActivity)
     */
    @Override
    public String getItemInfo(final GameActivity activity) {
        // Builds the localized weapon description followed by attack, speed and level, each
        // wrapped in its own font tag.
        String info = activity.getString(R.string.text_item_info_weapon);

        info += "<br/><br/>";
        info += "<font color=\"#FFFFFF\">" + activity.getString(R.string.text_attack_caps) + ": </font>"
                + "<font color=\"#ff1a1a\">" + this.getDamage() + "</font>";
        info += " <font color=\"#FFFFFF\">" + activity.getString(R.string.text_speed_caps) + ": </font>"
                + "<font color=\"#00e6e6\">" + this.getSpeed() + "</font>"
                + "<font color=\"#FFFFFF\"> [</font>"
                + "<font color=\"#00ff00\">" + this.getLevel() + "</font>"
                + "<font color=\"#FFFFFF\">]</font>";

        // An effect is shown only when one was set, with its turns after its name in parentheses.
        if (this.getWeaponEffect()!=null) {
            info += "<font color=\"#FFFFFF\"> (</font>" + this.getWeaponEffect().toString(activity)
                    + "<font color=\"#FFFFFF\"> - </font>" + "<font color=\"#00f0f0\">"
                    + this.getWeaponEffect().getTurns() + "</font>" + "<font color=\"#FFFFFF\">)</font>";
        }

        return info;
    }



    public int getLevel() {
        return this.level;
    }


    public OreType getOreType() {
        return this.oreType;
    }

    /**
     * @return The Speed.
     */
    public int getSpeed() {
        return this.speed;
    }


    public WeaponEffect getWeaponEffect() {
        return weaponEffect;
    }

    public WeaponType getWeaponType() {
        return this.weaponType;
    }


    /**
     * Setting damage or speed does not reprice or recompute quality, so call calculateAndSetPrice
     * afterwards to keep the price in step.
     */
    public void setDamage(final int damage) {
        this.damage = damage;
    }


    /**
     * Sets the level.
     */
    public void setLevel(final int level) {
        this.level = level;
    }

    public void setOreType(final OreType oreType) {
        this.oreType = oreType;
    }

    /**
     * @param speed New Speed.
     */
    public void setSpeed(final int speed) {
        this.speed = speed;
    }

    public void setWeaponEffect(WeaponEffect weaponEffect) {
        this.weaponEffect = weaponEffect;
    }

    /**
     * Changing the type leaves the name and colour tag as they were built from the old type.
     */
    public void setWeaponType(final WeaponType weaponType) {
        this.weaponType = weaponType;
    }

    @Override
    public String toString() {
        // This passes a null activity, which reaches WeaponEffect.toString when an effect is set.
        return this.toString(null);
    }

    /**
     * Builds the string representing the weapon.
     */
    @Override
    public String toString(final GameActivity activity) {
        String result = "";

        if (this.weaponType.equals(WeaponType.NONE)) {
            result = "";
        } else {
            // The format is the level in brackets, then any effect, then the coloured name with
            // damage and speed in parentheses, so level 3, damage 7 and speed 3 show as [3] name
            // (7, 3).
            result = "<font color=\"#FFFFFF\">[</font><font color=\"#00f0f0\">" + level + "</font>" +
                    "<font color=\"#FFFFFF\">] </font>";
            if (weaponEffect!=null) {
                result += weaponEffect.toString(activity)+" ";
            }
            result += this.getColor() + this.getName() + "</font><font color=\"#FFFFFF\"> (</font>"
                    + "<font color=\"#ff1a1a\">" + this.getDamage() + "</font><font color=\"#FFFFFF"
                    + "\">, </font><font color=\"#00e6e6\">" + this.getSpeed() + "</font><font color=\"#FFFFFF"
                    + "\">)</font>";
        }

        return result;
    }
}
