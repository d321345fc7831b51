/*
 * Computes combat stats, sell prices and rewards from levels, ore types and monster data. Most
 * results take a fixed base, scale it down to 70-75%, and add a random top-up, so equal inputs
 * give varying results. Armor and weapon formulas take their factors from ItemUtils. The monster
 * attack, defense and speed formulas use small per-level tables for levels 1-5.
 */
package com.wellerex.randomadventureroguelikepro.utils;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Armor;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Food;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelikepro.generators.data.MonsterData;

import java.util.Random;

public class MathUtils {

	private final static String TAG = MathUtils.class.getSimpleName();

	public static int getArmorResistance(OreType oreType, int armorLevel) {
		// Example: a level 4 gold armor (multiplier 4) gives int(1.75 * 16) = 28. That becomes
		// int(19.6) = 19 plus int(random * 8.4) = 0..8, so 19..27, and the result is never below
		// 1.
		int armorScale = (int) (1.75f * (float) armorLevel * (float) ItemUtils.getOreMultiplier(oreType));
		armorScale = (int) (0.70f * (float) armorScale) + (int) (Math.random() * (0.30f * (float) armorScale));
		return armorScale < 1 ? 1 : armorScale;
	}

	public static int getArmorSellPrice(Armor armorToSell) {
		return (int) (10 * (armorToSell.getResistance() + armorToSell.getSpeed()) + Math.random() * armorToSell.getResistance());
	}

	public static int getArmorSpeed(OreType oreType, int armorLevel) {
		// Uses the same formula as getArmorResistance but with its own random draw, so an armor's
		// speed and resistance vary independently.
		int armorScale = (int) (1.75f * (float) armorLevel * (float) ItemUtils.getOreMultiplier(oreType));
		armorScale = (int) (0.70f * (float) armorScale) + (int) (Math.random() * (0.30f * (float) armorScale));
		return armorScale < 1 ? 1 : armorScale;
	}

	public static int getFishSellPrice(Food fischin) {
		// For a positive hungerFill, the result lies in hungerFill..2*hungerFill-1.
		return (int) ((int) 1 * (fischin.getHungerFill()) + Math.random() * fischin.getHungerFill());
	}

	public static int getFoodBuyPrice(Item item) {
		// item must be a Food, or the cast throws ClassCastException. The added 1 puts the buy
		// price one above the equivalent sell-price draw.
		Food fischin = (Food) item;
		return (int) ((int) 1 * (fischin.getHungerFill()) + Math.random() * fischin.getHungerFill() + 1d);
	}

	public static int getMonsterAttack(int level, int playerLevel) {
		// Looks up the multiplier with a default of 1, so only levels 1-5 are boosted. Level 3
		// with player level 2 gives 3 * 4 * 2 = 24, while level 6 gives 6 * 1 * 2 = 12.
		return (int) ((float) level * getMonsterMultiplierAttack(level, 1) * (float) playerLevel);
	}

	public static int getMonsterDefense(int level, int playerLevel) {
		float multiplierDefense = 1;
		// Has the same shape as getMonsterAttack but with its own table; levels outside 1-5 keep
		// 1.
		switch (level) {
			case 1:
				multiplierDefense = 3.5f;
				break;
			case 2:
				multiplierDefense = 3.0f;
				break;
			case 3:
				multiplierDefense = 2.5f;
				break;
			case 4:
				multiplierDefense = 1.75f;
				break;
			case 5:
				multiplierDefense = 1.5f;
				break;
		}
		return (int) ((float) level * multiplierDefense * (float) playerLevel);
	}

	public static int getMonsterExperienceGiven(MonsterData monsterData, int monsterLevel) {
		// The cast binds to the multiplier alone, so any fractional part is dropped before
		// multiplying by level and 10.
		return (int) monsterData.getExperienceMultiplier() * monsterLevel * 10;
	}

	public static int getMonsterGoldGiven(MonsterData monsterData, int monsterLevel) {
		int gold = (int) (7.5f * (float) monsterData.getGoldMultiplier() * monsterLevel);
		// With gold multiplier 2 at level 4 the base is 60, which becomes 45 plus under 15,
		// truncated to 45..59.
		gold = (int) ((0.75f * (float) gold) + (Math.random() * (0.25f * (float) gold)));
		return gold;
	}

	public static float getMonsterMultiplierAttack(int level, float multiplierAttack) {
		// The incoming multiplierAttack is returned unchanged for levels outside 1-5, so the
		// caller's value acts as the default.
		switch (level) {
			case 1:
				multiplierAttack = 6.0f;
				break;
			case 2:
				multiplierAttack = 5.0f;
				break;
			case 3:
				multiplierAttack = 4.0f;
				break;
			case 4:
				multiplierAttack = 3.0f;
				break;
			case 5:
				multiplierAttack = 2.0f;
				break;
		}
		return multiplierAttack;
	}

	public static int getMonsterSpeed(int level, int playerLevel) {
		float multiplierSpeed = 1;
		switch (level) {
			case 1:
				multiplierSpeed = 3.5f;
				break;
			case 2:
				multiplierSpeed = 3.0f;
				break;
			case 3:
				multiplierSpeed = 2.5f;
				break;
			case 4:
				multiplierSpeed = 2.0f;
				break;
			case 5:
				multiplierSpeed = 1.5f;
				break;
		}
		return (int) ((float) level * multiplierSpeed * (float) playerLevel);
	}

	public static int getRandomAttack(int level) {
		// Level 8 gives 1 + 6 + (1 or 2), so 8..9; the inner 1 keeps the random part at least 1
		// even at level 0.
		return 1 + (int) (0.75f * (float) level) + (int) (1 + Math.random() * (0.25f * (float) level));
	}

	public static int getWeaponDamage(WeaponType weaponType, OreType oreType, int weaponLevel) {
		Log.d(TAG, ">> getWeaponDamage - weaponType: " + weaponType + " - oreType: " + oreType + " - level: " + weaponLevel);
		int weaponDamage = 1;
		// A null type or ore, or a level of 0 or below, falls back to damage 1 with an error log.
		// Example: a gold spear at level 4 gives 2.5 * 4 * 1 * 4 = 40, then 30 + int(random * 10),
		// so 30..39.
		if (weaponType != null && oreType != null && weaponLevel > 0) {
			weaponDamage = (int) (2.5f * (float) weaponLevel * (float) ItemUtils.getWeaponTypeDamageMultiplier(weaponType) * (float) ItemUtils.getOreMultiplier(oreType));
			weaponDamage = (int) (0.75f * (float) weaponDamage) + (int) (Math.random() * (0.25f * (float) weaponDamage));
			weaponDamage = weaponDamage < 1 ? 1 : weaponDamage;
		} else {
			Log.e(TAG, ">>>>>> returning damage: 1...");
		}
		return weaponDamage;
	}

	public static int getWeaponSellPrice(Weapon weaponToSell) {
		// Example with damage 20 and speed 5: 200 + 50 + (0..9) + 10, so 260..269.
		return 10 * weaponToSell.getDamage() + 10 * weaponToSell.getSpeed() + (int) (Math.random() * weaponToSell.getDamage() / 2) + weaponToSell.getDamage() / 2;
	}

	public static int getWeaponSpeed(WeaponType weaponType, OreType oreType, int weaponLevel) {
		int weaponSpeed = 1;
		// Uses the same guard and the same 75%-plus-random shape as getWeaponDamage, but with a
		// 1.25 base and the weapon type's speed multiplier.
		if (weaponType != null && oreType != null && weaponLevel > 0) {
			weaponSpeed = (int) (1.25f * (float) weaponLevel * (float) ItemUtils.getWeaponTypeSpeedMultiplier(weaponType) * (float) ItemUtils.getOreMultiplier(oreType));
			weaponSpeed = (int) (0.75f * (float) weaponSpeed) + (int) (Math.random() * (0.25f * (float) weaponSpeed));
			weaponSpeed = weaponSpeed < 1 ? 1 : weaponSpeed;
		} else {
			Log.e(TAG, ">>>>>> returning speed: 1...");
		}
		return weaponSpeed;
	}

	/**
	 * Sums dice independent rolls of 1..sides, and a dice count of 0 or below gives 0. sides must
	 * be positive, or nextInt throws IllegalArgumentException. A new Random is created on each
	 * call.
	 */
	public static int rollDice(int dice, int sides) {
		int totalDamage = 0;
		Random random = new Random();
		for (int i = 0; i < dice; i++) {
			totalDamage += random.nextInt(sides) + 1;
		}
		Log.d(TAG, ">>>> rolled: " + totalDamage);
		return totalDamage;
	}

}
