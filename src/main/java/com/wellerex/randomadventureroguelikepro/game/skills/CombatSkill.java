/*
 * Serializable data for one combat skill: an id, a name, a type, a damage or heal amount, and its
 * remaining and maximum uses.
 */
package com.wellerex.randomadventureroguelikepro.game.skills;

import com.wellerex.randomadventureroguelikepro.enums.CombatSkillType;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;

import java.io.Serializable;

public class CombatSkill implements Serializable {

	private static final long serialVersionUID = 9093015152434780936L;
	private int id;
    private String name;
    private int usesLeft;
    private int maxUsesLeft;
    private int damage;
    private CombatSkillType type;

    /**
     * The constructor leaves usesLeft and maxUsesLeft at 0; callers such as CombatSkillGenerator
     * set both afterwards.
     */
    public CombatSkill(final int id, final String name, final CombatSkillType type, final int damage) {
        this.id = id;
        this.name = name;
        this.damage = damage;
        this.type = type;
    }

    /**
     * CastCombatSkill calls this once per cast.
     */
    public void decreaseUsesLeft() {
        this.usesLeft--;
    }

    public int getDamage() {
        return this.damage;
    }

    public int getId() {
        return this.id;
    }

    public int getMaxUsesLeft() { 
    	return this.maxUsesLeft;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Costs 150 per spent use: a maximum of 5 with 2 left gives 3*150 = 450.
     */
    public int getRechargeCost() {
		return (this.maxUsesLeft - this.usesLeft) * 150;
	}

    public CombatSkillType getType() {
		return this.type;
	}

    public int getUsesLeft() {
		return this.usesLeft;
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

    @Override
    public String toString() {
        // The opening font tag comes from ColorUtils for the skill's type and is closed here. The
        // uses left follow in brackets.
        return ColorUtils.getCombatSkillColorByType(this.type)+this.name+"</font><font color=\"#FFFFFF\"> [</font><font color=\"#00f0f0\">"+this.usesLeft+"</font><font color=\"#FFFFFF\">]</font>";
    }

}
