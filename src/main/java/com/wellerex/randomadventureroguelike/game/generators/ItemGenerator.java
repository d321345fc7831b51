/*
 * Static factory for game items: it builds monster loot, boss and holiday gear, crafted items,
 * tools, potions, food and single-purpose items such as maps, eggs and teleport stones. Monster
 * loot flows through generateMonsterDropByLevel, which rolls a rarity band and hands off to one of
 * four private pickers; each picker chooses a type from a small array and switches on it to build
 * the item. Ore quality comes from OreType.getOreTypeByLevel unless a caller passes one, so
 * weapons, tools, boss gear and Santa armor scale with level the same way. The class keeps no
 * fields, so calls are independent; randomness comes from Math.random and RandomUtils, and
 * localized text from the passed Context or activity.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.items.impl.Bone;
import com.wellerex.randomadventureroguelike.game.items.impl.DeathPotion;
import com.wellerex.randomadventureroguelike.game.items.impl.Egg;
import com.wellerex.randomadventureroguelike.game.items.impl.FireWeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Fish;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.GlassBottle;
import com.wellerex.randomadventureroguelike.game.items.impl.IceWeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Leather;
import com.wellerex.randomadventureroguelike.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelike.game.items.impl.Orb;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;
import com.wellerex.randomadventureroguelike.game.items.impl.Plank;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.PoisonWeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.QuestItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Skin;
import com.wellerex.randomadventureroguelike.game.items.impl.SpiritPotion;
import com.wellerex.randomadventureroguelike.game.items.impl.SpiritSpell;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.items.impl.StringItem;
import com.wellerex.randomadventureroguelike.game.items.impl.TeleportStone;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.items.impl.Wood;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkillGenerator;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

public class ItemGenerator {


	/**
	 * The map points at random coordinates inside the island that newLoc belongs to, and it stores
	 * that island's id and the level, so the treasure is always on the same island as the
	 * location.
	 */
	public static Item generateTreasureMap(RARActivity activity, Location newLoc, int level){
		Coordinates coords = RandomUtils.getRandomCoordinatesInIsland(newLoc.getIsland());
		Item treasureMapItem = new TreasureMap(ItemType.TREASURE_MAP, activity.getString(R.string.text_item_treasuremap), coords,
				newLoc.getIsland().getId(), level);
		return treasureMapItem;
	}

	private static Item generateMonsterRareDrop(Context context){
		ItemType[] rareDropItemTypes = { ItemType.GLASSBOTTLE, ItemType.STRING, ItemType.LEATHER, ItemType.TORCH };
		// Math.random() is below 1, so the index stays within the array; for example 0.8 * 4 = 3.2
		// truncates to 3, which picks TORCH.
		ItemType rareDropItemType = rareDropItemTypes[(int)(Math.random() * rareDropItemTypes.length)];
		Item item = null;
		switch (rareDropItemType) {
		case GLASSBOTTLE:
			item = new GlassBottle(context);
			break;
		case STRING:
			item = new StringItem(context);
			break;
		case LEATHER:
			item = new Leather(context);
			break;
		case TORCH:
			item = new Torch(context);
			break;

		default:
			break;
		}
		return item;
	}

	private static Item generateMonsterEpicDrop(Context context, int level){
		// With a single entry, the index is always 0, so every epic drop is a Gem.
		ItemType[] epicDropItemTypes = { ItemType.GEM };
		ItemType epicDropItemType = epicDropItemTypes[(int)(Math.random() * epicDropItemTypes.length)];
		Item item = null;
		switch (epicDropItemType) {
		case GEM:
			item = new Gem(context);
			break;

		default:
			break;
		}
		return item;
	}

	private static Item generateMonsterUncommonDrop(Context context, int level){
		// The array holds only WEAPON, so an uncommon drop is a random weapon at the given level.
		ItemType[] uncommonDropItemTypes = { ItemType.WEAPON };
		ItemType uncommonDropItemType = uncommonDropItemTypes[(int)(Math.random() * uncommonDropItemTypes.length)];
		Item item = null;
		switch (uncommonDropItemType) {
		case WEAPON:
			item = generateRandomWeapon(context, level);
			break;
		case MUSHROOM:
			item = new Mushroom(context);
			break;
		case WOOD:
			item = new Wood(context);
			break;
		case ORE:
			item = generateRandomOre(context, level);
			break;

		default:
			break;
		}
		return item;
	}
	private static Item generateMonsterCommonDrop(Context context, int level){
		// Armor and a heal potion are equally likely; the armor gets the level but null ore and
		// armor-type arguments.
		ItemType[] commonDropItemTypes = { ItemType.ARMOR, ItemType.POTION };
		ItemType commonDropItemType = commonDropItemTypes[(int)(Math.random() * commonDropItemTypes.length)];
		Item item = null;
		switch (commonDropItemType) {
		case POTION:
			item = generatePotion(context, PotionType.HEAL);
			break;
		case ARMOR:
			item = new Armor(context, level, null, null);
			break;
		case BONE:
			item = new Bone(context);
			break;

		default:
			break;
		}
		return item;
	}

	public static Item generateMonsterDropByLevel(Context context, int level){
		// The bands are tested from the highest threshold down, so each roll lands in exactly one
		// band: above 975 is epic, 851 to 975 is rare, 751 to 850 is uncommon and the rest is
		// common. For example, a roll of 900 gives a rare drop.
		int dropRarity = RandomUtils.getRandom(1000);
		if (dropRarity > 975){
			return generateMonsterEpicDrop(context, level);
		}
		else if (dropRarity > 850){
			return generateMonsterRareDrop(context);
		}
		else if (dropRarity > 750){
			return generateMonsterUncommonDrop(context, level);
		}
		else{
			return generateMonsterCommonDrop(context, level);
		}
	}

	public static Item generateBossItem(GameActivity activity, int level){
		OreType ore = OreType.getOreTypeByLevel(level);
		// At level 95 or above, the level-based ore is replaced by a coin flip between DIAMOND and
		// OBSIDIAN.
		if (level >= 95){
			if (RandomUtils.getRandomBoolean())
				ore = OreType.DIAMOND;
			else
				ore = OreType.OBSIDIAN;
		}
		// A roll above 33 gives armor; otherwise the boss drops a weapon. For example, a roll of
		// 50 gives armor.
		if (RandomUtils.getRandomHundred() > 33){
			return new Armor(activity, level, ore, null);
		}
		return new Weapon(activity, level, ore, null);
	}

	public static Item generateItemByLevel(GameActivity activity, int level){
		Item item = null;
		// Only ARMOR, WEAPON and POTION build an item here; any other type drawn falls to the
		// default branch and the method returns null, so callers must handle null.
		ItemType itemType = ItemType.randomCommonItemType();
		switch (itemType) {
		case ARMOR:
			item = new Armor(activity, level, null, null);
			break;
		case WEAPON:
			item = new Weapon(activity, level, null, null);
			break;
		case POTION:
			item = generatePotion(activity, PotionType.HEAL);
			break;
		default:
			break;
		}
		return item;
	}

	public static Item generateRandomWeapon(Context context, int level){
		// Both the ore and the weapon type vary: the ore follows the level and the weapon type is
		// random.
		OreType ore = OreType.getOreTypeByLevel(level);
		WeaponType weaponType = WeaponType.randomWeaponType();
		return new Weapon(context, level, ore, weaponType);
	}

	public static Item generateRandomTool(GameActivity activity, int level){
		// Half of the calls return null, so callers must allow for no tool.
		if (RandomUtils.getRandomBoolean()){
			ToolType tool = ToolType.randomToolType();
			return generateTool(activity, tool, level);
		}
		return null;
	}

	public static Item generateTool(RARActivity activity, ToolType toolType, int level){
		// Passing null for the ore makes the four-argument overload derive the ore from the level.
		return generateTool(activity, toolType, null, level);
	}

	public static Tool generateTool(RARActivity activity, ToolType toolType, OreType oreType, int level){
		if (oreType == null){
			oreType = OreType.getOreTypeByLevel(level);
		}
		// The number of uses grows with ore quality: for example, a multiplier of 2 and a
		// random-three roll of 1 give 2 * 3 + 1 + 1 = 8 uses.
		int tool_uses = ItemUtils.getOreMultiplier(oreType) * 3 + RandomUtils.getRandomThree() +1;
		// The name is HTML. The closing font tag after the ore name pairs with the opening tag
		// that ColorUtils.getOreColor supplies, and the tool name then gets its own fixed green
		// font.
		Tool tool = new Tool(ItemType.TOOL,
				ColorUtils.getOreColor(oreType)+oreType.getText(activity)+
						"</font> <font color=\"#7BFF84\">"+toolType.getText(activity)+"</font>",
						oreType);

		tool.setUsesLeft(tool_uses);
		tool.setToolType(toolType);
		return tool;
	}

	/**
	 * The level-based ore and a random armor type build the piece, and its name is then replaced
	 * with the Santa name for that type. Only rings also gain an Iceblitz combat skill, scaled by
	 * the level and the ore multiplier.
	 */
	private static Item generateRandomSantaArmor(GameActivity activity, int level){
		String armor_name = "";
		ArmorType type = ArmorType.randomArmorType();
		OreType ore = OreType.getOreTypeByLevel(level);
		Armor item = new Armor(activity, level, ore, type);
		armor_name = StringUtils.getSantasArmorName(activity, type);
		item.setName(armor_name);
		if (item.getArmorType().equals(ArmorType.RING)){
			item.setCombatSkill(CombatSkillGenerator.generateIceblitzCombatSkill(level, ItemUtils.getOreMultiplier(ore)));
		}
		return item;
	}

	public static Item generateSantaRandomItem(GameActivity activity, int level){
		// A roll above 6 gives a candy-cane weapon and anything else gives Santa armor; for
		// example, a roll of 7 gives the candy cane.
		int ran = RandomUtils.getRandomTen();
		if (ran > 6){
			return new Weapon(activity, level, OreType.getOreTypeByLevel(level), WeaponType.CANDYCANE);
		}
		return generateRandomSantaArmor(activity, level);
	}

	public static Fish generateFish(RARActivity activity) {
		// Truncating a value below the array length keeps the index within FISHES_NAMES.
		int index = (int) (Math.random() * Fishes.FISHES_NAMES.length);
		Fish fish = new Fish(activity, index);
		return fish;
	}

	public static Orb generateOrb(RARActivity activity) {
		Orb orb = new Orb(activity);
		return orb;
	}

	public static Egg generateEgg(RARActivity activity, int level) {
		// The last argument is Math.random() * 25 + 25 truncated to an int, so it falls between 25
		// and 49.
		Egg egg_item = new Egg(ItemType.EGG, activity.getString(R.string.text_egg), level, (int)(Math.random() * 25 + 25));
		return egg_item;
	}

	public static Backpack generateBackpack(GameActivity activity, int level) {
		Backpack backpack_item = new Backpack(activity, level);
		return backpack_item;
	}

	public static QuestItem generateQuestItem(GameActivity activity) {
		return new QuestItem(ItemType.QUEST_ITEM,
				activity.getString(R.string.text_item_questitem), RandomUtils.getRandomQuestItemName(activity));
	}

	public static Item generateTeleportStone(RARActivity activity, Location loc) {
		TeleportStone stone = new TeleportStone(ItemType.TELEPORT_STONE, activity.getString(R.string.text_item_teleportstone));
		// Unlike the treasure map, the stone takes the island's fixed teleport-stone coordinates
		// rather than random ones.
		Coordinates pos = loc.getIsland().getTeleportStoneCoordinates();
		stone.setCoordinates(pos);
		return stone;
	}

	public static Item generatePotion(Context context, PotionType potionType) {
		Potion item = null;
		// A null type means any potion type, chosen by PotionType.getRandomType.
		if (potionType == null){
			potionType = PotionType.getRandomType();
		}

		item = new Potion(ItemType.POTION, potionType, context.getString(R.string.text_item_potion));
		switch (potionType) {
		case HEAL:
		case MANA:
			// Heal and mana prices are twice the amount plus a random share of up to one amount;
			// for example, an amount of 20 sells for 40 to 59.
			item.setSellPrice((int) (item.getPotionAmount() * 2
					+ (Math.random() * item.getPotionAmount())));
			break;
		case PET:
			item.setSellPrice(200);
			// Pet potions carry a flat price of 200, and their amount and turns are forced to 0.
			item.setPotionAmount(0);
			item.setTurns(0);
			break;
		case ANTIDOTE:
			item.setSellPrice(150);
			break;

		default:
			// Other types are priced at 100, plus turns times a factor from 1 up to 3, plus amount
			// * 20, plus up to one more amount. For example, 5 turns and an amount of 10 give 105
			// to 115 plus 200 plus up to 10, which truncates to 305 through 324.
			item.setSellPrice((int) (100 + (item.getTurns() * (Math.random() * 2 + 1)) + (item.getPotionAmount() * 2 * 10 + Math.random() * item.getPotionAmount())));
			break;
		}
		//calculate buyback price
		item.setBuyPrice(item.getSellPrice() * 2);
		return item;
	}

	public static Item generateDruidPotion(GameActivity activity) {
		int ran = RandomUtils.getRandomHundred();
		// A roll of 90 or more forces a heal potion; below that the type is random and can still
		// come out as HEAL.
		if (ran >= 90)
			return generatePotion(activity, PotionType.HEAL);
		return generatePotion(activity, null);
	}

	/**
	 * Each recipe type maps to one constructor or helper, and a type with no case returns null.
	 * Potions, tools, backpacks and weapon-effect items take the recipe's own potion type, tool
	 * type, ore or craft level.
	 */
	public static Item generateCraftItem(GameActivity activity, int rLevel, int rOre, Craft craftItem) {
		Item item = null;
		ItemType type = craftItem.getType();
		switch (type) {
		case POTION:
			item = generatePotion(activity, craftItem.getPotionType());
			break;
		case ARMOR:
			// The gear level averages the craft level and rOre with integer division; for example,
			// (30 + 15) / 2 = 22.
			item = new Armor(activity, (craftItem.getCraftLevel() + rOre) / 2, craftItem.getOreQuality(), craftItem.getArmorType());
			break;
		case WEAPON:
			item = new Weapon(activity, (craftItem.getCraftLevel() + rOre) / 2, craftItem.getOreQuality(), craftItem.getWeaponType());
			break;
		case PLANT:
			item = new Plant(activity);
			break;
		case STICK:
			item = new Stick(activity);
			break;
		case PLANK:
			item = new Plank(activity);
			break;
		case BOAT:
			item = new Boat(activity);
			break;
		case TOOL:
			// Tools use the recipe's ore and craft level directly, so no ore is derived here.
			item = generateTool(activity, craftItem.getToolType(), craftItem.getOreQuality(), craftItem.getCraftLevel());
			break;
		case LEATHER:
			item = new Leather(activity);
			break;
		case FOOD:
			item = new Food(activity);
			break;
		case SKIN:
			item = new Skin(activity);
			break;
		case STRING:
			item = new StringItem(activity);
			break;
		case GLASSBOTTLE:
			item = new GlassBottle(activity);
			break;
		case WOOD:
			item = new Wood(activity);
			break;
		case TORCH:
			item = new Torch(activity);
			break;
		case DEATHPOTION:
			item = new DeathPotion(ItemType.DEATHPOTION, activity.getString(R.string.text_item_deathpotion));
			break;
		case SPIRITPOTION:
			item = new SpiritPotion(ItemType.SPIRITPOTION, activity.getString(R.string.text_item_spiritpotion));
			break;
		case SPIRITSPELL:
			item = new SpiritSpell(ItemType.SPIRITSPELL, activity.getString(R.string.string_text_spiritspell));
			break;
		case BACKPACK:
			item = new Backpack(activity, craftItem.getCraftLevel());
			break;
		case POISONEFFECT:
			item = new PoisonWeaponEffectItem(activity, craftItem.getCraftLevel());
			break;
		case FIREEFFECT:
			item = new FireWeaponEffectItem(activity, craftItem.getCraftLevel());
			break;
		case ICEEFFECT:
			item = new IceWeaponEffectItem(activity, craftItem.getCraftLevel());
			break;

		default:
			break;
		}
		return item;
	}

	public static Item generateEquipmentFakeItem(ArmorType at) {
		// The result is an empty armor tagged only with the given slot type.
		Armor armor = Armor.getEmptyArmor();
		armor.setArmorType(at);
		return armor;
	}

	public static Item generateRandomOre(Context context, int level) {
		return new Ore(context, level);
	}

	public static Food generateFlesh(GameActivity activity, Monster monster, int level) {
		Food food = new Food(activity);
		// The name joins the localized prefix, the monster's name and the localized word for
		// flesh, separated by spaces.
		food.setName(activity.getString(R.string.text_item_a_chunk_of) + " "
				+ monster.getName() + " " + activity.getString(R.string.text_item_flesh));
		// Hunger fill runs from 1 up to level * 5; for example, level 4 gives 1 to 20, and level 0
		// always gives 1.
		food.setHungerFill(1 + (int) (Math.random() * (level * 5)));
		// Damage is a random value from 1 to 4.
		food.setDamageDone((int) (Math.random() * 4) + 1);
		food.setColor("<font color=\"#ff0000\">");
		// The price is calculated last, after the hunger, damage and color fields are set.
		food.calculateAndSetPrice();
		return food;
	}

}
