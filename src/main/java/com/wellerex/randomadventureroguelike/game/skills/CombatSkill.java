/*
 * Holds a combat skill's id, name, type, base damage and use counts. Casting spends uses through
 * decreaseUsesLeft. getRechargeCost prices the spent uses, and toString renders the name with the
 * remaining uses for HTML text.
 */
package com.wellerex.randomadventureroguelike.game.skills;

import com.wellerex.randomadventureroguelike.game.enums.CombatSkillType;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

import java.io.Serializable;

public class CombatSkill implements Serializable {

    private static final long serialVersionUID = 9093015152434780936L;
    private int damage;
    private int id;
    private int maxUsesLeft;
    private String name;
    private CombatSkillType type;
    private int usesLeft;

    /**
     * The use counts start at 0 here, so setMaxUsesLeft and setUsesLeft must be called before the
     * skill can be charged.
     */
    public CombatSkill(int id, String name, CombatSkillType type, int damage) {
        super();
        this.id = id;
        this.name = name;
        this.damage = damage;
        this.type = type;
    }

    public void decreaseUsesLeft() {
        this.usesLeft--;
    }

    public int getDamage() {
        return damage;
    }

    public int getId() {
        return id;
    }

    public int getMaxUsesLeft() {
        return maxUsesLeft;
    }

    public String getName() {
        return name;
    }

    /**
     * Charges 150 per spent use; for example, max 5 with 2 left gives 3 * 150 = 450.
     */
    public int getRechargeCost() {
        int uses = this.maxUsesLeft - this.usesLeft;
        return uses * 150;
    }

    public CombatSkillType getType() {
        return type;
    }

    public int getUsesLeft() {
        return usesLeft;
    }

    public void setDamage(int damage) {
        this.damage = damage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxUsesLeft(int maxUsesLeft) {
        this.maxUsesLeft = maxUsesLeft;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(CombatSkillType type) {
        this.type = type;
    }

    public void setUsesLeft(int usesLeft) {
        this.usesLeft = usesLeft;
    }

    /**
     * Renders the name in its type's color, followed by usesLeft in brackets.
     */
    @Override
    public String toString() {
        return ColorUtils.getCombatSkillColorByType(this.type) + name + "</font>"
                + "<font color=\"#FFFFFF\"> [</font><font color=\"#00f0f0\">" + this.usesLeft + "</font><font color=\"#FFFFFF\">]</font>";
    }
}
