/*
 * Builds crafting recipes as Craft objects. Each static factory creates a Craft with a name from
 * the activity's string resources, an ItemType (plus a PotionType for potions), adds every entry
 * of the matching ingredient array through addResourceNeeded, and sets a buy cost. The typed
 * armor, tool and weapon overloads first call their untyped factory, then set the subtype, replace
 * the name with "category - subtype text" and set the cost again. The ingredient arrays are static
 * state shared by every call, so changing an element changes every recipe built after it.
 */
package com.wellerex.randomadventureroguelike.game.items;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;

import static com.wellerex.randomadventureroguelike.game.enums.ItemType.*;

public class CraftGenerator {

	/**
	 * Ingredient lists read by the factories below; each entry becomes one addResourceNeeded call,
	 * in array order.
	 */
	public static final ItemType[] leatherIngredients = {SKIN};
	public static final ItemType[] stringIngredients = {PLANT};
	public static final ItemType[] glassBottle = {SAND};
	public static final ItemType[] plank = {WOOD};
	/**
	 * weaponIngredients and toolIngredients hold the same types but are separate arrays, so
	 * editing one recipe leaves the other unchanged.
	 */
	public static final ItemType[] weaponIngredients = {WOOD, ORE};
	public static final ItemType[] armorIngredients = {LEATHER, ORE};
	public static final ItemType[] toolIngredients = {WOOD, ORE};
	public static final ItemType[] boatIngredients = {PLANK, STRING, STICK, LEATHER};
	public static final ItemType[] antidotePotion = {MUSHROOM, PLANT, GLASSBOTTLE};
	public static final ItemType[] healPotion = {PLANT, FOOD, GLASSBOTTLE};
	public static final ItemType[] manaPotion = {PLANT, FISH, GLASSBOTTLE};
	public static final ItemType[] petPotion = {PLANT, BONE, GLASSBOTTLE};
	public static final ItemType[] attackPotion = {ORE, MUSHROOM, GLASSBOTTLE};
	public static final ItemType[] defensePotion = {ORE, SKIN, GLASSBOTTLE};
	public static final ItemType[] speedPotion = {ORE, PLANT, GLASSBOTTLE};
	public static final ItemType[] torch = {STICK, COAL};
	public static final ItemType[] backpack = {LEATHER, STRING};
	public static final ItemType[] spiritSpell = {BONE, RELIC, GEM};
	/**
	 * Spirit and death potions are lists only here; no factory in this class reads them or
	 * spiritSpell.
	 */
	public static final ItemType[] spiritPotion = {GLASSBOTTLE, SPIRITESSENCE};
	public static final ItemType[] deathPotion = {GLASSBOTTLE, DEATHESSENCE};
	public static final ItemType[] poisonBottle = {MUSHROOM, BONE, GLASSBOTTLE};
	public static final ItemType[] fireBottle = {SAND, TORCH, GLASSBOTTLE};
	public static final ItemType[] iceBottle = {SNOWFLAKE, SKIN, GLASSBOTTLE};

	/**
	 * Passes main to the one-argument RARActivity overload, so a GameActivity must be usable as a
	 * RARActivity. The result keeps the LEATHER and ORE ingredients from the base recipe and adds
	 * the armor type.
	 */
	public static Craft createArmorCraft(final GameActivity main,
										 ArmorType type) {
		Craft craft = createArmorCraft(main);
		craft.setArmorType(type);
		// Overwrites the generic armor name set by the base factory, giving e.g. "Armor - "
		// followed by the type's localized text.
		craft.setName(main.getString(R.string.text_armor) + " - " + type.getText(main));
		// Same cost as the base recipe; set again so the typed recipe's price stays explicit if
		// the base one changes.
		craft.setBuyCost(500);
		return craft;
	}

	/**
	 * Potion factories use the three-argument constructor so the recipe carries its PotionType as
	 * well as the POTION item type.
	 */
	public static Craft createAntidotePotionCraft(final RARActivity main) {
		Craft potion = new Craft(main.getString(R.string.text_antidote_potion),
				POTION,
				PotionType.ANTIDOTE);
		for (ItemType itemType : antidotePotion) {
			potion.addResourceNeeded(itemType);
		}

		// Potion costs here: 125 for antidote, 250 for heal, mana and pet, 750 for attack, defense
		// and speed.
		potion.setBuyCost(125);
		return potion;
	}

	/**
	 * No armor type is set here; callers that need a specific slot use the typed overload above.
	 */
	public static Craft createArmorCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_armor), ARMOR);
		for (ItemType itemType : armorIngredients) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(500);
		return craft;
	}

	public static Craft createAttackPotionCraft(final RARActivity main) {
		Craft potion = new Craft(main.getString(R.string.text_attack_potion),
				POTION,
				PotionType.STRENGTH);
		for (ItemType itemType : attackPotion) {
			potion.addResourceNeeded(itemType);
		}

		potion.setBuyCost(750);
		return potion;
	}

	public static Craft createBackpackCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_item_backpack), BACKPACK);
		for (ItemType itemType : backpack) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(6000);
		return craft;
	}

	public static Craft createBoatCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_item_boat), BOAT);
		for (ItemType itemType : boatIngredients) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(1000);
		return craft;
	}

	public static Craft createDefensePotionCraft(final RARActivity main) {
		Craft potion = new Craft(main.getString(R.string.text_defense_potion),
				POTION,
				PotionType.DEFENSE);
		for (ItemType itemType : defensePotion) {
			potion.addResourceNeeded(itemType);
		}

		potion.setBuyCost(750);
		return potion;
	}

	/**
	 * Fire, ice and poison effect recipes all cost 4000; each needs a GLASSBOTTLE, which is itself
	 * craftable below.
	 */
	public static Craft createFireEffectCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_item_fire_effect), FIREEFFECT);
		for (ItemType itemType : fireBottle) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(4000);
		return craft;
	}

	/**
	 * Glass bottles come from SAND alone and are an ingredient of every potion and effect recipe
	 * in this class.
	 */
	public static Craft createGlassBottleCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_item_glassbottle), GLASSBOTTLE);
		for (ItemType itemType : glassBottle) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(400);
		return craft;
	}

	public static Craft createHealPotionCraft(final RARActivity main) {
		Craft potion = new Craft(main.getString(R.string.text_heal_potion), POTION, PotionType.HEAL);
		for (ItemType itemType : healPotion) {
			potion.addResourceNeeded(itemType);
		}

		potion.setBuyCost(250);
		return potion;
	}

	public static Craft createIceEffectCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_item_ice_effect), ICEEFFECT);
		for (ItemType itemType : iceBottle) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(4000);
		return craft;
	}

	/**
	 * Leather, string and plank are single-ingredient conversions (SKIN, PLANT, WOOD) that feed
	 * the armor, backpack and boat recipes.
	 */
	public static Craft createLeatherCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_item_leather), LEATHER);
		for (ItemType itemType : leatherIngredients) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(200);
		return craft;
	}

	public static Craft createManaPotionCraft(final RARActivity main) {
		Craft potion = new Craft(main.getString(R.string.text_mana_potion), POTION, PotionType.MANA);
		for (ItemType itemType : manaPotion) {
			potion.addResourceNeeded(itemType);
		}

		potion.setBuyCost(250);
		return potion;
	}

	public static Craft createPetPotionCraft(final RARActivity main) {
		Craft potion = new Craft(main.getString(R.string.text_pet_potion),
				POTION,
				PotionType.PET);
		for (ItemType itemType : petPotion) {
			potion.addResourceNeeded(itemType);
		}

		potion.setBuyCost(250);
		return potion;
	}

	public static Craft createPlankCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_item_plank), PLANK);
		for (ItemType itemType : plank) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(150);
		return craft;
	}

	public static Craft createPoisonCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_item_poison_effect), POISONEFFECT);
		for (ItemType itemType : poisonBottle) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(4000);
		return craft;
	}

	public static Craft createSpeedPotionCraft(final RARActivity main) {
		Craft potion = new Craft(main.getString(R.string.text_speed_potion),
				POTION,
				PotionType.SPEED);
		for (ItemType itemType : speedPotion) {
			potion.addResourceNeeded(itemType);
		}

		potion.setBuyCost(750);
		return potion;
	}

	public static Craft createStringCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_item_string), STRING);
		for (ItemType itemType : stringIngredients) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(200);
		return craft;
	}

	/**
	 * Unlike most factories, both tool factories take a GameActivity rather than a RARActivity.
	 */
	public static Craft createToolCraft(final GameActivity main,
										ToolType type) {
		Craft craft = createToolCraft(main);
		craft.setToolType(type);
		craft.setName(main.getString(R.string.text_tool) + " - " + type.getText(main));
		// Matches the base tool cost of 1000.
		craft.setBuyCost(1000);
		return craft;
	}

	public static Craft createToolCraft(final GameActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_tool), TOOL);

		for (ItemType itemType : toolIngredients) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(1000);
		return craft;
	}

	public static Craft createTorchCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_item_torch), TORCH);
		for (ItemType itemType : torch) {
			craft.addResourceNeeded(itemType);
		}

		craft.setBuyCost(400);
		return craft;
	}

	/**
	 * The weapon overloads take a RARActivity, unlike the armor and tool typed overloads.
	 */
	public static Craft createWeaponCraft(final RARActivity main,
										  WeaponType type) {
		Craft craft = createWeaponCraft(main);
		craft.setWeaponType(type);
		craft.setName(main.getString(R.string.text_weapon) + " - " + type.getText(main));
		// Matches the base weapon cost of 750.
		craft.setBuyCost(750);
		return craft;
	}

	public static Craft createWeaponCraft(final RARActivity main) {
		Craft craft = new Craft(main.getString(R.string.text_weapon), WEAPON);
		for (ItemType itemType : weaponIngredients) {
			craft.addResourceNeeded(itemType);
		}

		// Only the weapon recipe sets an ore quality here, starting it at STONE; the armor and
		// tool factories leave it as constructed.
		craft.setOreQuality(OreType.STONE);
		craft.setBuyCost(750);
		return craft;
	}
}
