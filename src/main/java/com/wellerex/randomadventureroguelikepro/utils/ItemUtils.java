/*
 * Holds item price and stat tables. Buy prices mix fixed bases with random draws from RandomUtils,
 * so repeated calls give different prices. The ore and weapon-type multipliers are fixed, and
 * MathUtils scales armor and weapon stats by them. getWeaponName wraps localized enum text in
 * ColorUtils' ore tag to build a display string.
 */
package com.wellerex.randomadventureroguelikepro.utils;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelikepro.general.constants.Fishes;

public class ItemUtils {

	public static int getBackpackBuyPrice(int level) {
		// Both terms grow with level: 250 per level, plus a single random-hundred draw multiplied
		// by level.
		return + (250 * level) + (level * RandomUtils.getRandomHundred());
	}

	public static int getBoatBuyPrice() {
		return 250 + RandomUtils.getRandomHundred() + RandomUtils.getRandomFifty();
	}

	public static int getBoneBuyPrice() {
		// Delegates to getSkinBuyPrice, so it makes its own random draws and is independent of any
		// skin price already quoted.
		return getSkinBuyPrice();
	}

	public static String getFishName(int id) {
		// id indexes Fishes.FISHES_NAMES directly, and an id outside the array throws
		// ArrayIndexOutOfBoundsException.
		return Fishes.FISHES_NAMES[id];
	}

	public static int getGemBuyPrice() {
		return 250;
	}

	public static int getGlassBottleBuyPrice() {
		return RandomUtils.getRandomFifty() + RandomUtils.getRandomTen();
	}

	public static int getItemCombatSkillMultiplier(CombatSkill skill) {
		// Only HEAL skills get 2; every other type keeps 1.
		int multiplier = 1;
		switch(skill.getType()) {
			case HEAL:
				multiplier = 2;
				break;
		}
		return multiplier;
	}

	public static int getLeatherBuyPrice() {
		return (RandomUtils.getRandomFifty() / 2) + 20 + RandomUtils.getRandomTwenty();
	}

	public static int getMushroomBuyPrice() {
		return RandomUtils.getRandomTwenty() + RandomUtils.getRandomTwenty();
	}

	public static int getOreBuyPrice(OreType ore) {
		int top = 0;
		switch (ore) {
			case STONE:
				top = 10;
				break;

			case BRONZE:
				top = 100;
				break;

			case SILVER:
				top = 250;
				break;


			case GOLD:
				top = 500;
				break;

			case DIAMOND:
				top = 1000;
				break;

			case OBSIDIAN:
				top = 2000;
				break;
		}


		// Sums two independent draws, each below top/2, so the truncated result lies in 0..top-1
		// and clusters around top/2. For GOLD, draws of 0.4 and 0.6 give 100 + 150 = 250. An ore
		// with no case leaves top at 0, so the price is 0.
		return (int) (Math.random() * ( (double) top / 2) + Math.random() * ( (double) top / 2));
	}

	/**
	 * These factors scale MathUtils.getArmorResistance, getArmorSpeed, getWeaponDamage and
	 * getWeaponSpeed.
	 */
	public static int getOreMultiplier(OreType oreType) {
		int multiplier = 1;
		switch (oreType) {
			case STONE:
				multiplier = 1;
				break;
			case BRONZE:
				multiplier = 2;
				break;
			case SILVER:
				multiplier = 3;
				break;
			case GOLD:
				multiplier = 4;
				break;
			case DIAMOND:
				multiplier = 5;
				break;
			case OBSIDIAN:
				multiplier = 10;
				break;
		}
		return multiplier;
	}

	public static int getPlantBuyPrice() {
		return RandomUtils.getRandomFifty() / 2 + RandomUtils.getRandomFifty() / 3 + RandomUtils.getRandomFifty() / 4;
	}

	public static int getRelicBuyPrice() {
		return 500;
	}

	public static int getSandBuyPrice() {
		return RandomUtils.getRandomFifty() + RandomUtils.getRandomTen();
	}

	public static int getSkinBuyPrice() {
		return (RandomUtils.getRandomTwenty() / 2) + 10 + RandomUtils.getRandomTwenty();
	}

	public static int getStickBuyPrice() {
		return RandomUtils.getRandomFifty() / 2 + RandomUtils.getRandomFifty() / 3;
	}

	public static int getStringBuyPrice() {
		return RandomUtils.getRandomFifty() + RandomUtils.getRandomTwenty();
	}

	/**
	 * Shovels cost 250 plus 25 per level, and the other listed tools cost 200 plus 20 per level,
	 * so a level 3 axe costs 260. A type with no case returns 0.
	 */
	public static int getToolBuyPrice(ToolType toolType, int level) {
		int price = 0;
		switch (toolType) {
			case SHOVEL:
				price = 250 + (25 * level);
				break;
			case AXE:
				price = 200 + (20 * level);
				break;
			case FISHING_ROD:
				price = 200 + (20 * level);
				break;
			case PICK:
				price = 200 + (20 * level);
				break;
			case SKINNING_KNIFE:
				price = 200 + (20 * level);
				break;
		}
		return price;
	}

	public static String getWeaponName(GameActivity context, WeaponType weaponType, OreType oreType) {
		// Closes the ore tag before opening a separate tag for the weapon text, giving "<ore
		// tag>ore</font><font ...> weapon</font>".
		return ColorUtils.getOreColor(oreType) + oreType.getText(context) + "</font><font color=\"#FFFFFF\">" + " " + weaponType.getText(context) + "</font>";
	}

	/**
	 * The value multiplies base damage in MathUtils.getWeaponDamage; types with no case keep 1.
	 */
	public static float getWeaponTypeDamageMultiplier(WeaponType weaponType) {
		float damageMultiplier = 1f;
		switch (weaponType) {
			case HAMMER:
				damageMultiplier = 1.3f;
				break;
			case SPEAR:
				damageMultiplier = 1f;
				break;
			case AXE:
				damageMultiplier = 1.2f;
				break;
			case SWORD:
				damageMultiplier = 1.1f;
				break;
		}
		return damageMultiplier;
	}

	/**
	 * The value multiplies base speed in MathUtils.getWeaponSpeed, although the local holding it
	 * is named damageMultiplier.
	 */
	public static float getWeaponTypeSpeedMultiplier(WeaponType weaponType) {
		float damageMultiplier = 1f;
		switch (weaponType) {
			case HAMMER:
				damageMultiplier = 1.0f;
				break;
			case SPEAR:
				damageMultiplier = 1.15f;
				break;
			case AXE:
				damageMultiplier = 1.05f;
				break;
			case SWORD:
				damageMultiplier = 1.05f;
				break;
		}
		return damageMultiplier;
	}

}
