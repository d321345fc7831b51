/*
 * Skill is a learnable skill that also serves as a skill-master location content. It tracks its
 * level, its progress toward the next level and a cost that shrinks as it levels. increaseProgress
 * adds progress and, once the threshold set by Experience is reached, levels up, recalculates the
 * threshold and halves the cost. equals and hashCode compare type, name, cost, level and progress.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.enums.SkillType;
import com.wellerex.randomadventureroguelikepro.game.Experience;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Skill extends LocationContent implements Serializable {

	private static final long serialVersionUID = -8003784314887745593L;

	private String name;

	private SkillType type;

	private int cost = 10;

	private int level = 1;

	private int progress = 0;

	private int skillMasterCost;

	/**
	 * Set from Experience.getSkillProgressNeeded(this), so it has to be recalculated whenever the
	 * level changes; setLevel and increaseProgress both do this.
	 */
	private int nextLevelProgressNeeded;

	private boolean passive = false;

	public Skill(GameActivity view, SkillType type) {
		setContentType(LocationContentType.SKILL);
		
		this.type = type;
		
		this.name = type.getText(view);
		this.nextLevelProgressNeeded = Experience.getSkillProgressNeeded(this);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj instanceof Skill) {
			Skill objSkill = (Skill) obj;
			if (objSkill.getType() == getType()
					&& (objSkill.getName() == null ? getName() == null : objSkill.getName().equals(getName()))
					&& objSkill.getCost() == cost
					&& objSkill.getLevel() == level
					&& objSkill.getProgress() == progress
					) {
				equals = true;
			}
		}
		return equals;
	}

	public int getCost() {
		return cost;
	}

	public int getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public int getNextLevelProgressNeeded() {
		return nextLevelProgressNeeded;
	}

	public int getProgress() {
		return progress;
	}

	public int getProgressPercentage() {
		// Uses float division so partial progress is not truncated to zero. For example, 30 of 120
		// gives 25.
		return (int) (((float)progress / nextLevelProgressNeeded) * 100);
	}

	public int getSkillMasterCost() {
		return skillMasterCost;
	}

	public String getText(GameActivity view) {
		return type.getText(view);
	}

	public SkillType getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder()
		.append(getType())
		.append(getName())
		.append(getCost())
		.append(getLevel())
		.append(getProgress())
		.toHashCode();
	}

	/**
	 * On reaching the threshold, progress resets to 0 and any excess is dropped. The threshold is
	 * recalculated after level++ so Experience sees the new level. The cost shrinks by half,
	 * rounded down, and drops straight to 1 once below 5: 10 becomes 5, then 3 (so 1), then stays
	 * 1. The method returns true only if the new level is still below the cap.
	 */
	public boolean increaseProgress(int value) {
		boolean levelled = false;
		
		progress += value;
		
		if (progress >= nextLevelProgressNeeded) {
			progress = 0;
			level++;
			nextLevelProgressNeeded = Experience.getSkillProgressNeeded(this);
			cost -= (cost / 2);
			if (cost < 5) {
				cost = 1;
			}
			
			// Craft can be levelled up to 100, the rest up to 5
			if (getType().equals(SkillType.CRAFT)) {
				if (level < 100) {
					levelled = true;
				}
			} else if (level < 5.0) {
				levelled = true;
			}
		}
		
		return levelled;
	}

	public boolean isPassive() {
		return passive;
	}

	@Override
	public void print(GameActivity view) {
		view.addText("<font color=\"#FFFFFF\">" + view.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>"
				+ getContentType().getColor() + view.getString(R.string.text_skill_master) + "</font> <font color=\"#FFFFFF\">" + view.getString(R.string.text_here)
				+ "</font><font color=\"#FFFFFF\">.</font>");
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setLevel(int level) {
		this.level = level;
		this.nextLevelProgressNeeded = Experience.getSkillProgressNeeded(this);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassive(boolean passive) {
		this.passive = passive;
	}

	public void setSkillMasterCost(int skillMasterCost) {
		this.skillMasterCost = skillMasterCost;
	}

	public void setType(SkillType type) {
		this.type = type;
	}

	@Override
	public String toString() {

		return "<font color=\"#00f0f0\">" + this.getName() + "</font>";

	}

}
