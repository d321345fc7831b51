/*
 * Builds combat skills whose power is randomized from an intelligence value and an ore multiplier.
 * generateRandomCombatSkill picks a random type and rolls a tier number scaled by intelligence
 * times the multiplier. A per-type helper then maps that roll to one of four named skills. Each
 * named factory sets a fixed id, base amount and use count, then adds a random bonus that grows
 * with both inputs. Within every type, higher tiers carry a larger base and fewer uses: 10, 6, 5
 * and 4.
 */
package com.wellerex.randomadventureroguelikepro.game.skills;

import com.wellerex.randomadventureroguelikepro.enums.CombatSkillType;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;

public class CombatSkillGenerator {

	/**
	 * The random part is computed as a double, truncated, then halved with integer division.
	 * Example for intelligence 8 and multiplier 2: 2*rand plus 5*rand stays below 7, truncates to
	 * 0 to 6 and halves to 0 to 3, so Burn lands between 35 and 38.
	 */
	public static CombatSkill generateBurnCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(2, "Burn", CombatSkillType.FIRE,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/2+1))
				)/2) + 35);
		combatSkill.setUsesLeft(5);
		combatSkill.setMaxUsesLeft(5);
		return combatSkill;
	}

	public static CombatSkill generateContagionCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(9, "Contagion", CombatSkillType.POISON,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/3+1))
				)/2) + 22);
		combatSkill.setUsesLeft(6);
		combatSkill.setMaxUsesLeft(6);
		return combatSkill;
	}

	public static CombatSkill generateDeadTouchCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(10, "Dead Touch", CombatSkillType.POISON,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/2+1))
				)/2) + 35);
		combatSkill.setUsesLeft(5);
		combatSkill.setMaxUsesLeft(5);
		return combatSkill;
	}

	/**
	 * Tier thresholds: a roll of 0 to 2 gives the first skill, 3 to 5 the second, 6 to 10 the
	 * third, and anything above 10 the fourth.
	 */
	private static CombatSkill generateFire(int intelligence, int oreMultiplier, int roll) {
		return (roll <= 2) ? generateFireballCombatSkill(intelligence, oreMultiplier) :
				(roll <= 5) ? generateFlameCombatSkill(intelligence, oreMultiplier) :
				(roll <= 10) ? generateBurnCombatSkill(intelligence, oreMultiplier) :
				generateMeteorCombatSkill(intelligence, oreMultiplier);
	}

	/**
	 * Fireball is the lowest fire tier. Intelligence is divided by 4, and the +1 keeps that term
	 * random even when intelligence is below 4.
	 */
	public static CombatSkill generateFireballCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(0, "Fireball", CombatSkillType.FIRE,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/4+1))
				)/2) + 10);
		combatSkill.setUsesLeft(10);
		combatSkill.setMaxUsesLeft(10);
		return combatSkill;
	}

	public static CombatSkill generateFlameCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(1, "Flame", CombatSkillType.FIRE,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/3+1))
				)/2) + 25);
		combatSkill.setUsesLeft(6);
		combatSkill.setMaxUsesLeft(6);
		return combatSkill;
	}

	public static CombatSkill generateFreezeCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(5, "Freeze", CombatSkillType.ICE,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/3+1))
				)/2) + 20);
		combatSkill.setUsesLeft(6);
		combatSkill.setMaxUsesLeft(6);
		return combatSkill;
	}

	/**
	 * Like each type's fourth tier, this scales with the full intelligence rather than a fraction
	 * plus one, so intelligence 0 leaves only the ore part.
	 */
	public static CombatSkill generateFullHealCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(15, "Full Heal", CombatSkillType.HEAL,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * intelligence)
				)/2) + 100);
		combatSkill.setUsesLeft(4);
		combatSkill.setMaxUsesLeft(4);
		return combatSkill;
	}

	public static CombatSkill generateGreatHealCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(14, "Great Heal", CombatSkillType.HEAL,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/2+1))
				)/2) + 50);
		combatSkill.setUsesLeft(5);
		combatSkill.setMaxUsesLeft(5);
		return combatSkill;
	}

	/**
	 * Uses the same thresholds as generateFire, mapped to Small Heal, Heal, Great Heal and Full
	 * Heal.
	 */
	private static CombatSkill generateHeal(int intelligence, int oreMultiplier, int roll) {
		return (roll <= 2) ? generateSmallHealCombatSkill(intelligence, oreMultiplier) :
				(roll <= 5) ? generateHealCombatSkill(intelligence, oreMultiplier) :
				(roll <= 10) ? generateGreatHealCombatSkill(intelligence, oreMultiplier) :
				generateFullHealCombatSkill(intelligence, oreMultiplier);
	}

	public static CombatSkill generateHealCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(13, "Heal", CombatSkillType.HEAL,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/3+1))
				)/2) + 25);
		combatSkill.setUsesLeft(6);
		combatSkill.setMaxUsesLeft(6);
		return combatSkill;
	}

	/**
	 * Uses the same thresholds, mapped to Iceball, Freeze, Ice Blitz and Snow Storm.
	 */
	private static CombatSkill generateIce(int intelligence, int oreMultiplier, int roll) {
		return (roll <= 2) ? generateIceballCombatSkill(intelligence, oreMultiplier) :
				(roll <= 5) ? generateFreezeCombatSkill(intelligence, oreMultiplier) :
				(roll <= 10) ? generateIceblitzCombatSkill(intelligence, oreMultiplier) :
				generateSnowStormCombatSkill(intelligence, oreMultiplier);
	}

	public static CombatSkill generateIceballCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(4, "Iceball", CombatSkillType.ICE,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/4+1))
				)/2) + 8);
		combatSkill.setUsesLeft(10);
		combatSkill.setMaxUsesLeft(10);
		return combatSkill;
	}

	public static CombatSkill generateIceblitzCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(6, "Ice Blitz", CombatSkillType.ICE,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/2+1))
				)/2) + 40);
		combatSkill.setUsesLeft(5);
		combatSkill.setMaxUsesLeft(5);
		return combatSkill;
	}

	public static CombatSkill generateMeteorCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(3, "Meteor", CombatSkillType.FIRE,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * intelligence)
				)/2) + 50);
		combatSkill.setUsesLeft(4);
		combatSkill.setMaxUsesLeft(4);
		return combatSkill;
	}

	public static CombatSkill generatePlagueCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(11, "Plague", CombatSkillType.POISON,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * intelligence)
				)/2) + 47);
		combatSkill.setUsesLeft(4);
		combatSkill.setMaxUsesLeft(4);
		return combatSkill;
	}

	/**
	 * Uses the same thresholds, mapped to Poisonball, Contagion, Dead Touch and Plague.
	 */
	private static CombatSkill generatePoison(int intelligence, int oreMultiplier, int roll) {
		return (roll <= 2) ? generatePoisonballCombatSkill(intelligence, oreMultiplier) :
				(roll <= 5) ? generateContagionCombatSkill(intelligence, oreMultiplier) :
				(roll <= 10) ? generateDeadTouchCombatSkill(intelligence, oreMultiplier) :
				generatePlagueCombatSkill(intelligence, oreMultiplier);
	}

	/**
	 * Base 5 is the smallest of all generated skills.
	 */
	public static CombatSkill generatePoisonballCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(8, "Poisonball", CombatSkillType.POISON,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/4+1))
				)/2) + 5);
		combatSkill.setUsesLeft(10);
		combatSkill.setMaxUsesLeft(10);
		return combatSkill;
	}

	/**
	 * Fixed ids follow type and tier: 0 to 3 fire, 4 to 7 ice, 8 to 11 poison and 12 to 15 heal.
	 */
	public static CombatSkill generateRandomCombatSkill(int intelligence, OreType oreType) {
		CombatSkill combatSkill = null;

		CombatSkillType type = CombatSkillType.randomCombatSkillType();

		// The multiplier scales both the tier roll and every skill's random bonus.
		int oreMultiplier = ItemUtils.getOreMultiplier(oreType);
		// The roll runs from 0 up to one below intelligence times the multiplier. Example:
		// intelligence 4 with multiplier 2 allows rolls 0 to 7, so only the first three tiers can
		// occur. A product of 3 or less always gives the first tier.
		int roll = (int)((Math.random()*intelligence*oreMultiplier));

		switch(type) {
			case FIRE:
				combatSkill = generateFire(intelligence, oreMultiplier, roll);
				break;

			case ICE:
				combatSkill = generateIce(intelligence, oreMultiplier, roll);
				break;

			case POISON:
				combatSkill = generatePoison(intelligence, oreMultiplier, roll);
				break;

			case HEAL:
				combatSkill = generateHeal(intelligence, oreMultiplier, roll);
				break;

				// Any type without a case here leaves the result null.
				default:
					break;
		}

		return combatSkill;
	}

	public static CombatSkill generateSmallHealCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(12, "Small Heal", CombatSkillType.HEAL,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * (intelligence/4+1))
				)/2) + 10);
		combatSkill.setUsesLeft(10);
		combatSkill.setMaxUsesLeft(10);
		return combatSkill;
	}

	public static CombatSkill generateSnowStormCombatSkill(int intelligence, int oreMultiplier) {
		CombatSkill combatSkill = new CombatSkill(7, "Snow Storm", CombatSkillType.ICE,
				((int)(
						(Math.random() * oreMultiplier)
						+ (Math.random() * intelligence)
				)/2) + 50);
		combatSkill.setUsesLeft(4);
		combatSkill.setMaxUsesLeft(4);
		return combatSkill;
	}

}
