/*
 * Maps game values to colors, mostly as opening HTML font tags. Callers append text to each tag
 * and must close it with "</font>" themselves, as ItemUtils.getWeaponName does. Three methods
 * instead return packed Android color ints computed from a 0-100 value. Every method is static and
 * keeps no state, so calls can come in any order.
 */
package com.wellerex.randomadventureroguelikepro.utils;

import android.graphics.Color;

import com.wellerex.randomadventureroguelikepro.enums.CollectionType;
import com.wellerex.randomadventureroguelikepro.enums.CombatSkillType;
import com.wellerex.randomadventureroguelikepro.enums.MonsterAlign;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;

public class ColorUtils {

	/**
	 * A non-empty customColor is returned as is and overrides the type. Only an empty one falls
	 * through to the per-type tags, and a type with no branch keeps the initial tag. customColor
	 * must not be null, because equalsIgnoreCase is called on it.
	 */
	public static String getCollectionTypeColor(CollectionType caughtType, String customColor) {
		String color = "<font color=\"#f000f0\">";

		if (customColor.equalsIgnoreCase("")) {
			if (caughtType.equals(CollectionType.FISH)) {
				color = "<font color=\"#5085EF\">";
			} else if (caughtType.equals(CollectionType.PLANT)) {
				color = "<font color=\"#0EFF09\">";
			} else if (caughtType.equals(CollectionType.RINGSPELL)) {
				color = "<font color=\"#00f0f0\">";
			} else if (caughtType.equals(CollectionType.BOOK)) {
				color = "<font color=\"#FFD700\">";
			}
		} else {
			color = customColor;
		}
		return color;
	}

	public static String getCombatSkillColorByType(CombatSkillType type) {
		String color;
		switch (type) {
			case FIRE:
				color = "<font color=\"#ff0000\">";
				break;
			case ICE:
				color = "<font color=\"#74BBFB\">";
				break;
			case POISON:
				color = "<font color=\"#f000f0\">";
				break;
			case HEAL:
				color = "<font color=\"#11ff22\">";
				break;
			default:
				color = "<font color=\"#FFFFFF\">";
				break;
		}
		return color;
	}

	public static int getHealthColor(int healthPercent) {
		// Fades linearly from one channel to the other, with integer division truncating each
		// channel: 100 gives rgb(0, 255, 0), 50 gives rgb(127, 127, 0) and 0 gives rgb(255, 0, 0).
		int red = (100 - healthPercent) * 255 / 100;
		int green = healthPercent * 255 / 100;
		return Color.rgb(red, green, 0);
	}

	public static int getHungerColor(int hunger) {
		int red = (100 - hunger) * 255 / 100;
		int green = hunger * 255 / 100;
		// The complement of hunger drives green, and hunger itself drives both red and blue. So
		// hunger 100 gives rgb(255, 0, 255) and hunger 0 gives rgb(0, 255, 0).
		return Color.rgb(green, red, green);
	}

	public static int getManaColor(int manaPercent) {
		return Color.rgb(0, 0, manaPercent * 255 / 100);
	}

	public static String getMonsterAlignColor(MonsterAlign align) {
		String color = "<font color=\"#FFFFFF\">";
		switch (align) {
			case EVIL:
				color = "<font color=\"#ff0000\">";
				break;
			case GOOD:
				color = "<font color=\"#00f0f0\">";
				break;
			case NEUTRAL:
				color = "<font color=\"#f0f000\">";
				break;
		}
		return color;
	}

	public static String getOreColor(OreType oreType) {
		// An ore type with no case returns this empty string rather than a tag.
		String oreColor = "";
		switch (oreType) {
			case STONE:
				oreColor = "<font color=\"#666666\">";
				break;
			case BRONZE:
				oreColor = "<font color=\"#CD7F32\">";
				break;
			case SILVER:
				oreColor = "<font color=\"#C0C0C0\">";
				break;
			case GOLD:
				oreColor = "<font color=\"#FFD700\">";
				break;
			case DIAMOND:
				oreColor = "<font color=\"#0EBFE9\">";
				break;
			case OBSIDIAN:
				oreColor = "<font color=\"#3D5B43\">";
				break;
		}
		return oreColor;
	}

	public static String getPlayerHealthColor(int health) {
		String lifeColor = "<font color=\"#00ff00\">";
		// Values 11-49 and 50-99 each get their own tag and 10 or less gets the last one. Exactly
		// 100, and anything above it, keep the initial tag.
		if (health < 50 && health > 10) {
			lifeColor = "<font color=\"#f0f000\">";
		} else if (health >= 50 && health < 100) {
			lifeColor = "<font color=\"#EE8833\">";
		} else if (health == 100) {
			lifeColor = "<font color=\"#00ff00\">";
		} else if (health <= 10) {
			lifeColor = "<font color=\"#ff0000\">";
		}
		return lifeColor;
	}

	public static String getPlayerHungerColor(Player player) {
		String hungerColor = "<font color=\"#00ff00\">";
		// Hunger 1-49 and 50-99 each get a tag, and exactly 100 gets another. Zero, negatives and
		// values above 100 keep the initial tag.
		if (player.getHunger() < 50 && player.getHunger() > 0) {
			hungerColor = "<font color=\"#f0f000\">";
		} else if (player.getHunger() >= 50 && player.getHunger() < 100) {
			hungerColor = "<font color=\"#EE8833\">";
		} else if (player.getHunger() == 100) {
			hungerColor = "<font color=\"#ff0000\">";
		}
		return hungerColor;
	}

}
