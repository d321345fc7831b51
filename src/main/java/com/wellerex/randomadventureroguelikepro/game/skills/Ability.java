/*
 * Holds one levelled ability: its type, display name, level, experience, and the experience needed
 * for the next level. That requirement comes from Experience and is recomputed on each level up.
 */
package com.wellerex.randomadventureroguelikepro.game.skills;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.AbilityType;
import com.wellerex.randomadventureroguelikepro.game.Experience;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Ability implements Serializable {

	private static final long serialVersionUID = 8457146061906510112L;

	AbilityType type;
	private String name;
	private int level;
	private int experience;
	private int expToNextLevel;

	public Ability(GameActivity main, AbilityType type) {
		this.type = type;
		this.name = type.getText(main);
		this.experience = 0;
		this.level = 1;
		// Computed last, after level is set to 1, because the requirement is read from this
		// object.
		this.expToNextLevel = Experience.getAbilityProgressNeeded(this);
	}

	/**
	 * Equality uses type, level, experience and name but not expToNextLevel, the same fields
	 * hashCode combines.
	 */
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if(object instanceof Ability) {
			Ability ability = (Ability) object;
			if(ability.getType() == this.getType() && ability.getLevel() == this.getLevel()
					&& ability.getExperience() == this.getExperience()
					&& (ability.getName() == null ? this.getName() == null : ability.getName().equals(this.getName()))) {
				result = true;
			}
		}
		return result;
	}

	public int getExpToNextLevel() {
		return this.expToNextLevel;
	}

	public int getExperience() {
		return this.experience;
	}

	public int getLevel() {
		return this.level;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Float division keeps the fraction: 45 of 150 gives 0.3, which becomes 30 after scaling and
	 * truncation.
	 */
	public int getProgressPercentage() {
		return (int) (((float) this.experience / this.expToNextLevel) * 100);
	}

	public AbilityType getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(type).append(level)
				.append(experience).append(name).toHashCode();
	}

	public boolean increaseExperience(int exp) {
		boolean levelUp = false;

		// Level is capped at 10; on level up the experience keeps only the overflow
		if(this.experience + exp >= this.expToNextLevel && this.level < 10) {
			// Example: needing 100 with 80 held, gaining 30 leaves |(100-80)-30| = 10 as the new
			// experience. Only one level is gained per call, even when exp would cover several.
			this.experience = Math.abs((this.expToNextLevel - this.experience) - exp);
			// This runs after level++, so the requirement is the new level's.
			this.level++;
			this.expToNextLevel = Experience.getAbilityProgressNeeded(this);
			levelUp = true;
		} else {
			this.experience += exp;
		}

		return levelUp;
	}

	public void setExpToNextLevel(int expToNextLevel) {
		this.expToNextLevel = expToNextLevel;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(AbilityType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// The name is wrapped in an HTML font tag for the game's colored text output.
		return "<font color=\"#00f0f0\">"+this.name+"</font>";
	}

}
