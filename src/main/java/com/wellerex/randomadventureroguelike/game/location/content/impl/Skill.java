/*
 * Skill content tied to a SkillType, with a display name, info text, a cost and a level that rises
 * with accumulated progress. increaseProgress levels the skill when progress reaches the threshold
 * from Experience.getSkillProgressNeeded. On level-up it resets progress, recomputes the threshold
 * and roughly halves the cost. getStepTime and getTotalTime give shorter durations as the level
 * rises, flat from level 5 on.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Skill extends LocationContent implements Serializable {

	private static final long serialVersionUID = -8003784314887745593L;
	/**
	 * Starts at 10 and shrinks on each level-up in increaseProgress.
	 */
	private int cost = 10;
	private SkillType type;

	private String name;
	private int level = 1;

	private int progress = 0;
	private int nextLevelProgressNeeded;

	private int skillMasterCost;

	private String info;
	private boolean passive = false;

	public Skill(GameActivity activity, SkillType type) {
		setContentType(LocationContentType.SKILL);
		this.type = type;

		this.name = type.getText(activity);

		// Computed from this skill after type and the default level 1 are set. setLevel and
		// increaseProgress recompute it whenever level changes.
		nextLevelProgressNeeded = Experience.getSkillProgressNeeded(this);

		setUpInfo(activity);
	}

	/**
	 * Picks the info text for the listed skill types. Any other type leaves info null.
	 */
	private void setUpInfo(GameActivity activity) {
		switch (type) {
		case CONSIDER:
			info = activity.getString(R.string.text_skill_info_consider);
			break;
		case CRAFT:
			info = activity.getString(R.string.text_skill_info_craft);
			break;
		case FIRECAMP:
			info = activity.getString(R.string.text_skill_info_firecamp);
			break;
		case INVISIBLE:
			info = activity.getString(R.string.text_skill_info_invisible);
			break;
		case SENSE_DANGER:
			info = activity.getString(R.string.text_skill_info_sensedanger);
			break;
		case VISION:
			info = activity.getString(R.string.text_skill_info_vision);
			break;
		case WEATHER:
			info = activity.getString(R.string.text_skill_info_weather);
			break;
		}
	}

	@Override
	public boolean equals(Object o) {
		// Compares type, name, cost, level and progress, the same five fields hashCode uses. Info,
		// passive, skillMasterCost and the threshold are ignored.
		if (o instanceof Skill) {
			Skill other = (Skill) o;
			return other.getType() == getType()
					&& (getName() == null ? other.getName() == null : getName().equals(other.getName())) &&
					other.getCost() == cost &&
					other.getLevel() == level &&
					other.getProgress() == progress;
		}
        return false;
	}

	public int getCost() {
		return cost;
	}

	public String getInfo() {
		return info;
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
		// Float division keeps the fraction before scaling. For progress 30 of 120 this gives 25.
		return (int) ((float)progress / (float)nextLevelProgressNeeded * 100f);
	}

	public int getSkillMasterCost() {
		return skillMasterCost;
	}

	/**
	 * Levels above 5 fall to the default and use the same value as level 5.
	 */
	public long getStepTime() {
		switch (level) {
		case 1:
			return 600;
		case 2:
			return 500;
		case 3:
			return 450;
		case 4:
			return 400;
		case 5:
			return 350;
		default:
			return 350;
		}
	}

	public String getText(GameActivity activity) {
		return type.getText(activity);
	}

	public long getTotalTime() {
		switch (level) {
		case 1:
			return 2400;
		case 2:
			return 2000;
		case 3:
			return 1600;
		case 4:
			return 1200;
		case 5:
			return 800;
		default:
			return 800;
		}
	}

	public SkillType getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(getType()).append(getName())
				.append(getCost()).append(getLevel()).append(getProgress())
				.toHashCode();
	}

	/**
	 * Any progress beyond the threshold is discarded, because progress resets to 0.
	 */
	public boolean increaseProgress(int progress) {
		boolean didLevel = false;
		this.progress += progress;
		if (this.progress >= nextLevelProgressNeeded) {
			this.progress = 0;
			this.level++;
			nextLevelProgressNeeded = Experience.getSkillProgressNeeded(this);

			// Subtracts half the cost, using integer division, and drops anything under 5 to 1.
			// Cost 10 becomes 5, then 5 becomes 3 and so 1, and 1 stays 1.
			cost -= (cost / 2);
			if (cost < 5)
				cost = 1;

			// Returns true only on a level-up that leaves level below 100 for CRAFT or below 5 for
			// other types. The level itself still increments past those limits.
			if (getType().equals(SkillType.CRAFT))
				didLevel = level < 100;
			else
				didLevel = level < 5;
		}
		return didLevel;
	}

	public boolean isPassive() {
		return passive;
	}

	@Override
	public void print(GameActivity activity) {
		activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>"
				+ this.getContentType().getColor() + activity.getString(R.string.text_skill_master) + "</font>"
				+ " <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font>"
				+ "<font color=\"#FFFFFF\">" + "." + "</font>");
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	/**
	 * Recomputes the threshold so it matches the new level.
	 */
	public void setLevel(int level) {
		this.level = level;
		nextLevelProgressNeeded = Experience.getSkillProgressNeeded(this);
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
		// Renders only the name, in cyan HTML, for display in text views.
		return "<font color=\"#00f0f0\">" + name + "</font>";
	}
}
