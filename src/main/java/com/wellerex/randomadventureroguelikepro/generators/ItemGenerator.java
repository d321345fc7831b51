/*
 * Builds every kind of game item (weapons, armor, potions, tools, ores, food, fish, boats and
 * various materials) through static factory methods, and holds no state between calls. Weapon and
 * armor generation follow the same path: raise the level by a random 0 to 4, fill in any null ore
 * or equipment type, then set the name, ore colour and stats. Their sell price is computed from
 * the finished item and the buy price is set to twice that. The other entry points all end in one
 * of these builders or in a plain item constructor: monster drops roll a rarity tier and pick from
 * a fixed list, crafting switches on the recipe type, and bosses and the Santa event choose
 * between a weapon and armor.
 */
package com.wellerex.randomadventureroguelikepro.generators;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.OrbType;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.PotionType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.items.Craft;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Armor;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Boat;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Bone;
import com.wellerex.randomadventureroguelikepro.game.items.impl.DeathEssence;
import com.wellerex.randomadventureroguelikepro.game.items.impl.DeathPotion;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Egg;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Fish;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Food;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.GlassBottle;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Leather;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Orb;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Ore;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Plank;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Plant;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Potion;
import com.wellerex.randomadventureroguelikepro.game.items.impl.QuestItem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Relic;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Skin;
import com.wellerex.randomadventureroguelikepro.game.items.impl.SpiritPotion;
import com.wellerex.randomadventureroguelikepro.game.items.impl.SpiritSpell;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Stick;
import com.wellerex.randomadventureroguelikepro.game.items.impl.StringItem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.TeleportStone;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Tool;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Torch;
import com.wellerex.randomadventureroguelikepro.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Wood;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.skills.CombatSkillGenerator;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.general.constants.Fishes;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;
import com.wellerex.randomadventureroguelikepro.utils.ItemUtils;
import com.wellerex.randomadventureroguelikepro.utils.MathUtils;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

public class ItemGenerator {

    private static final String TAG = ItemGenerator.class.getSimpleName();

    /**
     * The random bonus is added before the ore lookup, so when oreType is null a level near a tier
     * boundary can yield the next ore tier. A caller-supplied ore or armor type is kept as given,
     * and the bonus then raises only resistance and speed. The result is held as Item, so the
     * Armor-specific setters need casts.
     */
    public static Armor generateArmor(GameActivity activity, int level, OreType oreType, ArmorType armorType) {

        //Armor added bonus
        level += (int) (Math.random()*5);

        //Si ArmorType déjà généré, l'utiliser.
        if(armorType == null)
            armorType = ArmorType.randomArmorType();

        //Si OreType déjà généré, l'utiliser.
        if(oreType == null)
            oreType = OreType.getOreTypeByLevel(level);

        Item item = new Armor(
                armorType,
                RandomUtils.getRandomArmorName(
                        activity,
                        armorType,
                        oreType
                )
        );

        item.setColor(
                ColorUtils.getOreColor(
                        oreType
                )
        );

        ((Armor)item).setResistance(
                MathUtils.getArmorResistance(
                        oreType,
                        level
                )
        );

        ((Armor)item).setSpeed(
                MathUtils.getArmorSpeed(
                        oreType,
                        level
                )
        );

        // The sell price is computed only after resistance and speed are set, because the whole
        // armor object is passed to MathUtils. The buy price on the next step is derived from that
        // sell price.
        item.setSellPrice(
                MathUtils.getArmorSellPrice((Armor)item)
        );

        item.setBuyPrice(
                item.getSellPrice() * 2
        );

        // These three ring variants are the only armor types that get a combat skill. Every other
        // armor type returns with just its stats and the plain two-to-one buy and sell prices.
        if(((Armor) item).getArmorType().equals(ArmorType.LEFT_RING) ||
                ((Armor) item).getArmorType().equals(ArmorType.RIGHT_RING) ||
                ((Armor) item).getArmorType().equals(ArmorType.RING)){

            ((Armor)item).setCombatSkill(
                    CombatSkillGenerator.generateRandomCombatSkill(
                            level,
                            oreType
                    )
            );

            // The ring's name is rebuilt from getNormalName with an asterisk added after it.
            item.setName(
                    ((Armor)item).getNormalName() + "*"
            );

            // The skill multiplier is applied after the buy price has already been doubled, and
            // the (int) cast truncates. For example, a sell price of 100 gives a buy price of 200;
            // with a multiplier of 1.5 these become 300 and 150.
            item.setBuyPrice(
                    (int) (item.getBuyPrice() *
                            ItemUtils.getItemCombatSkillMultiplier(
                                    ((Armor) item).getCombatSkill()
                            )
                    )
            );

            item.setSellPrice(
                    (int) (item.getSellPrice() *
                            ItemUtils.getItemCombatSkillMultiplier(
                                    ((Armor) item).getCombatSkill()
                            )
                    )
            );

        }

        return (Armor) item;
    }

    /**
     * The backpack's size is the only value set here, drawn at random for the given level.
     */
    public static Backpack generateBackpack(GameActivity activity, int level) {
        Backpack backpack = new Backpack(activity);
        backpack.setSize(RandomUtils.getRandomBackpackSize(level));
        return backpack;
    }

    /**
     * Prices grow with the random number of uses. For example, 3 uses give a buy price of
     * getBoatBuyPrice() + 750 + 2500 and a sell price of 375.
     */
    public static Item generateBoat(RARActivity activity) {
        Item item = new Boat(ItemType.BOAT, activity.getString(R.string.text_item_boat));
        ((Boat)item).setUsesLeft(RandomUtils.getRandomFive());
        item.setBuyPrice(ItemUtils.getBoatBuyPrice() + (((Boat)item).getUsesLeft() * 250) + 2500);
        item.setSellPrice(((Boat)item).getUsesLeft() * 125);
        item.setColor("<font color=\"#98795F\">");
        return item;
    }

    /**
     * The ore is fixed before either builder is called, so their random level bonus changes only
     * the stats and never the ore. From level 95 upward, the level-based ore is replaced by
     * DIAMOND or OBSIDIAN on a coin flip.
     */
    public static Item generateBossItem(GameActivity activity, int level) {

        Item item;
        OreType oreType = OreType.getOreTypeByLevel(level);

        if(level >= 95){
            if(RandomUtils.getRandomBoolean())
                oreType = OreType.DIAMOND;
            else
                oreType = OreType.OBSIDIAN;
        }
        // A roll above 33 gives armor; any other roll gives a weapon.
        if(RandomUtils.getRandomHundred() > 33)
            item = ItemGenerator.generateArmor(
                    activity,
                    level,
                    oreType,
                    null);
        else
            item = ItemGenerator.generateWeapon(
                    activity,
                    level,
                    oreType,
                    null);

        return item;
    }

    /**
     * Dispatches on the recipe type. Weapon, armor and tool recipes pass the recipe's ore quality,
     * so the level only drives the stats. Any type not listed here leaves item null, and that null
     * is returned.
     */
    public static Item generateCraftItem(GameActivity activity, int level, Craft craft) {
        Item item = null;

        switch (craft.getType()) {
            case WEAPON:
                item =
                        ItemGenerator.generateWeapon(
                                activity,
                                level,
                                craft.getOreQuality(),
                                craft.getWeaponType());
                break;
            case ARMOR:
                item =
                        ItemGenerator.generateArmor(
                                activity,
                                level,
                                craft.getOreQuality(),
                                craft.getArmorType());
                break;
            case POTION:
                item =
                        ItemGenerator.generatePotion(
                                activity,
                                craft.getPotionType());
                break;
            case TOOL:
                item =
                        ItemGenerator.generateTool(
                                activity,
                                craft.getToolType(),
                                craft.getOreQuality(),
                                level);
                break;
            case WOOD:
                item = new Wood(activity);
                break;
            case STICK:
                item = new Stick(activity);
                break;
            case PLANK:
                item = new Plank(activity);
                break;
            case FOOD:
                item = new Food(activity);
                break;
            case LEATHER:
                item = new Leather(activity);
                break;
            case PLANT:
                item = new Plant(activity);
                break;
            case SKIN:
                item = new Skin(activity);
                break;
            case STRING:
                item = new StringItem(activity);
                break;
            case BOAT:
                item = ItemGenerator.generateBoat(activity);
                break;
            case GLASSBOTTLE:
                item = new GlassBottle(activity);
                break;
            case TORCH:
                item = new Torch(activity);
                break;
            case DEATHPOTION:
                // The death potion, spirit potion and spirit spell are built directly with their
                // localized names, with no prices or colour set here.
                item = new DeathPotion(ItemType.DEATHPOTION, activity.getString(R.string.text_item_deathpotion));
                break;
            case SPIRITPOTION:
                item = new SpiritPotion(ItemType.SPIRITPOTION, activity.getString(R.string.text_item_spiritpotion));
                break;
            case SPIRITSPELL:
                item = new SpiritSpell(ItemType.SPIRITSPELL, activity.getString(R.string.string_text_spiritspell));
                break;
        }

        return item;
    }

    /**
     * Returns a fresh DeathEssence named from the string resource. The value argument does not
     * affect the result.
     */
    public static Item generateDeathEssence(GameActivity activity, int value) {
        return new DeathEssence(ItemType.DEATHESSENCE, activity.getString(R.string.text_item_death_essence));
    }

    /**
     * A roll of 90 or more forces a HEAL potion. Any lower roll passes null, which lets
     * generatePotion pick a random type.
     */
    public static Item generateDruidPotion(GameActivity activity) {
        if(RandomUtils.getRandomHundred() >= 90)
            return ItemGenerator.generatePotion(activity, PotionType.HEAL);
        else
            return ItemGenerator.generatePotion(activity, null);
    }

    public static Egg generateEgg(RARActivity activity, int value) {
        // The last constructor argument is (int)(random*25 + 25), which falls in the range 25 to
        // 49 inclusive.
        return new Egg(ItemType.EGG, activity.getString(R.string.text_egg), value, (int) ((Math.random()*25)+25));
    }

    /**
     * Builds an armor that has only a type and a name derived from STONE ore. Its resistance,
     * speed, prices and colour are never set.
     */
    public static Item generateEquipmentFakeItem(GameActivity activity, ArmorType armorType) {

        //Si ArmorType déjà généré, l'utiliser.
        if(armorType == null)
            armorType = ArmorType.randomArmorType();

        OreType oreType = OreType.STONE;

        return new Armor(
                armorType,
                RandomUtils.getRandomArmorName(
                        activity,
                        armorType,
                        oreType
                )
        );
    }

    public static Fish generateFish(RARActivity activity) {
        // Math.random() is below 1, so the truncated id always falls from 0 to FISHES_NAMES.length
        // - 1. It is used both for the displayed name and stored on the fish.
        int id = (int) (Math.random() * Fishes.FISHES_NAMES.length);
        Fish fish = new Fish(activity.getString(R.string.text_item_fish) + " (" + ItemUtils.getFishName(id) + ")");
        fish.setId(id);
        fish.setHungerFill(RandomUtils.getRandomTwenty());
        // The sell price is computed after hunger fill is set, and the buy price is then double
        // the sell price.
        fish.setSellPrice(MathUtils.getFishSellPrice(fish));
        fish.setBuyPrice(fish.getSellPrice() * 2);
        fish.setColor("<font color=\"#5085EF\">");
        return fish;
    }

    public static Food generateFlesh(GameActivity activity, Monster monster, int level) {
        Food item = (Food) new Food(activity);
        item.setName(activity.getString(R.string.text_item_a_chunk_of) + " " +
                monster.getName() + " " +
                activity.getString(R.string.text_item_flesh));
        // The result falls between 1 and level*5 inclusive. For level 2 it is 1 + (0..9), so 1 to
        // 10. At level 0 or below the random term truncates to 0, so hungerFill is 1.
        int hungerFill = 1+(int)(Math.random()*(level*5));
        item.setHungerFill(hungerFill);
        // The damage value falls between 1 and 4 inclusive.
        item.setDamageDone((int)(Math.random()*4)+1);
        item.setColor("<font color=\"#ff0000\">");
        // The sell price uses integer division. For example, a hungerFill of 4 gives a buy price
        // of 5 and a sell price of 2.
        item.setBuyPrice(1+hungerFill*1);
        item.setSellPrice(item.getBuyPrice()/2);
        return item;
    }

    public static Item generateItemByLevel(GameActivity activity, int level) {

        Item item = null;

        // Only WEAPON, ARMOR and POTION produce an item. Any other type returned by
        // randomCommonItemType leaves item null. The potion branch always makes a HEAL potion.
        switch(ItemType.randomCommonItemType()) {

            case WEAPON:
                item = ItemGenerator.generateWeapon(
                        activity,
                        level,
                        null,
                        null);
                break;
            case ARMOR:
                item = ItemGenerator.generateArmor(
                        activity,
                        level,
                        null,
                        null);
                break;
            case POTION:
                item = ItemGenerator.generatePotion(activity,
                        PotionType.HEAL
                );
                break;

        }
        return item;
    }

    private static Item generateMonsterCommonDrop(GameActivity activity, int level) {

        Item item = null;
        ItemType[] itemTypes = {
                ItemType.BONE, ItemType.ARMOR
        };
        // Chooses uniformly from the array, so bone and armor each come up half the time.
        ItemType item_type_chosen = itemTypes[(int) (Math.random()*itemTypes.length)];

        switch (item_type_chosen) {
            case POTION:
                item = ItemGenerator.generatePotion(
                        activity,
                        null
                );
                break;
            case ARMOR:
                item = ItemGenerator.generateArmor(
                        activity,
                        level,
                        null,
                        null
                );
                break;
            case BONE:
                item = new Bone(activity);
                break;
        }

        return item;
    }

    public static Item generateMonsterDropByLevel(GameActivity activity, int level) {

        Item item;

        // The tiers are checked from the rarest down: above 960 is epic, 826 to 960 is rare, 576
        // to 825 is uncommon, and anything lower is common. For example, a roll of 900 gives a
        // rare drop.
        int roll_rarity = RandomUtils.getRandom(1000);

        if(roll_rarity > 960) {
            item = generateMonsterEpicDrop(activity, level);
        }else if(roll_rarity > 825) {
            item = generateMonsterRareDrop(activity, level);
        }else if(roll_rarity > 575) {
            item = generateMonsterUncommonDrop(activity, level);
        }else {
            item = generateMonsterCommonDrop(activity, level);
        }

        return item;
    }

    private static Item generateMonsterEpicDrop(GameActivity activity, int level) {

        Item item = null;
        ItemType[] itemTypes = {
                ItemType.RELIC, ItemType.GEM
        };
        // The drop is a Relic or a Gem with equal chance. The level argument is not used in this
        // tier.
        ItemType item_type_chosen = itemTypes[(int) (Math.random()*itemTypes.length)];

        switch (item_type_chosen) {
            case RELIC:
                item = new Relic(activity);
                break;
            case GEM:
                item = new Gem(activity);
                break;
        }

        return item;
    }

    private static Item generateMonsterRareDrop(GameActivity activity, int level) {

        Item item = null;
        ItemType[] itemTypes = {
                ItemType.GLASSBOTTLE, ItemType.STRING, ItemType.LEATHER, ItemType.TORCH
        };
        // The drop is a glass bottle, string, leather or torch, each with a one-in-four chance and
        // independent of level.
        ItemType item_type_chosen = itemTypes[(int) (Math.random()*itemTypes.length)];

        switch (item_type_chosen) {
            case GLASSBOTTLE:
                item = new GlassBottle(activity);
                break;
            case STRING:
                item = new StringItem(activity);
                break;
            case LEATHER:
                item = new Leather(activity);
                break;
            case TORCH:
                item = new Torch(activity);
                break;
        }

        return item;
    }

    private static Item generateMonsterUncommonDrop(GameActivity activity, int level) {

        Item item = null;
        ItemType[] itemTypes = {
                ItemType.WEAPON, ItemType.MUSHROOM, ItemType.WOOD, ItemType.ORE
        };
        // The weapon branch goes through the public two-argument overload. That overload fixes the
        // ore from the level before the private builder adds its random bonus.
        ItemType item_type_chosen = itemTypes[(int) (Math.random()*itemTypes.length)];

        switch (item_type_chosen) {
            case WEAPON:
                item = generateWeapon(activity, level);
                break;
            case ORE:
                item = generateRandomOre(activity, level);
                break;
            case MUSHROOM:
                item = new Mushroom(activity);
                break;
            case WOOD:
                item = new Wood(activity);
                break;

        }

        return item;
    }

    public static Orb generateOrb(RARActivity activity, OrbType orbType) {
        // The orb's name is ItemType.ORB's toString rather than a localized string resource.
        return new Orb(activity, ItemType.ORB, ItemType.ORB.toString(), orbType);
    }

    public static Item generatePotion(GameActivity activity, PotionType potionType) {
        Potion potion = null;
        // A null type is replaced by a random one before the potion is built, so the switch below
        // never sees null.
        if(potionType == null)
            potionType = PotionType.getRandomType();

        potion = new Potion(ItemType.POTION, potionType, activity.getString(R.string.text_item_potion));

        // HEAL and MANA sell for amount*2 plus a random part below the amount; an amount of 50
        // gives 100 to 149. ANTIDOTE is fixed at 150. PET is fixed at 200 and has its amount and
        // turns zeroed. Every other type sells for 100 + turns*(1..3) + amount*20 + a random part
        // below the amount. For example, 10 turns and an amount of 5 give 210 up to just under 235
        // before truncation.
        switch (potionType) {
            case HEAL:
                potion.setSellPrice((int)(potion.getAmount()*2+(Math.random()*potion.getAmount())));
                break;
            case MANA:
                potion.setSellPrice((int)(potion.getAmount()*2+(Math.random()*potion.getAmount())));
                break;
            case ANTIDOTE:
                potion.setSellPrice(150);
                break;
            case PET:
                potion.setSellPrice(200);
                potion.setAmount(0);
                potion.setTurns(0);
                break;
            default:
                potion.setSellPrice((int) (100 + potion.getTurns() * (1+(Math.random()*2))
                        + ((potion.getAmount() * 2) * 10 + (Math.random()*potion.getAmount()))));
                break;
        }

        // Every potion type, including the fixed-price ones, ends with a buy price of twice its
        // sell price.
        potion.setBuyPrice(potion.getSellPrice()*2);
        return potion;
    }

    public static QuestItem generateQuestItem(GameActivity activity) {
        return new QuestItem(ItemType.QUEST_ITEM, activity.getString(R.string.text_item_questitem), RandomUtils.getRandomQuestItemName(activity));
    }

    public static Item generateRandomOre(GameActivity activity, int level) {
        // The local variable named OreType hides the enum's name inside this method. The static
        // lookup therefore has to use the fully qualified class name.
        OreType OreType = com.wellerex.randomadventureroguelikepro.enums.OreType.getOreTypeByLevel(level);
        Item item = new Ore(ItemType.ORE, OreType.getText(activity) + " <font color=\"#FFFFFF\">" + activity.getString(R.string.text_item_ore) + "</font>");
        ((Ore) item).setOreType(OreType);
        item.setBuyPrice(ItemUtils.getOreBuyPrice(OreType));
        // The sell price is half the buy price, truncated.
        item.setSellPrice(item.getBuyPrice() / 2);
        return item;
    }

    /**
     * Both types are chosen here before generateArmor is called, so that method keeps them as
     * given. The Santa name then replaces the generated one, including a ring's asterisk.
     */
    private static Armor generateRandomSantaArmor(GameActivity activity, int level) {

        //ArmorType
        ArmorType armorType = ArmorType.randomArmorType();

        //OreType
        OreType oreType = OreType.getOreTypeByLevel(level);

        Armor item =
                (Armor)ItemGenerator.generateArmor(
                        activity,
                        level,
                        oreType,
                        armorType
                );

        item.setName(StringUtils.getSantasArmorName(activity, armorType));

        // Only the plain RING type gets the ice skill; LEFT_RING and RIGHT_RING keep their random
        // skill. The ring's prices stay as scaled by the earlier random skill.
        if(item.getArmorType().equals(ArmorType.RING))
            item.setCombatSkill(
                    CombatSkillGenerator.generateIceblitzCombatSkill(
                            level,
                            ItemUtils.getOreMultiplier(oreType)
                    )
            );

        return item;
    }

    /**
     * On the other half of the coin flip this returns null, so callers must handle a missing tool.
     */
    public static Item generateRandomTool(GameActivity activity, int level) {
        if(RandomUtils.getRandomBoolean())
            return ItemGenerator.generateTool(activity, ToolType.randomToolType(), level);
        else
            return null;
    }

    public static Item generateSantaRandomItem(GameActivity activity, int level) {
        // A roll above 6 gives a CANDYCANE weapon with the ore for the unmodified level. Otherwise
        // the result is a random Santa armor piece.
        if(RandomUtils.getRandomTen() > 6)
            return ItemGenerator.generateWeapon(
                    activity,
                    level,
                    com.wellerex.randomadventureroguelikepro.enums.OreType.getOreTypeByLevel(level),
                    WeaponType.CANDYCANE);
        else
            return ItemGenerator.generateRandomSantaArmor(
                    activity,
                    level
            );
    }

    public static Item generateTeleportStone(RARActivity activity, Location location) {
        Item item = new TeleportStone(ItemType.TELEPORT_STONE, activity.getString(R.string.text_item_teleportstone));
        // The prices are fixed at a buy price of 250 and a sell price of 125, whatever the
        // location.
        item.setBuyPrice(250);
        item.setSellPrice(item.getBuyPrice()/2);
        // The stone's target is the teleport stone coordinates of the island containing the given
        // location.
        Coordinates coordinates = location.getIsland().getTeleportStoneCoordinates();
        ((TeleportStone) item).setCoordinates(coordinates);
        return item;
    }

    public static Item generateTool(GameActivity activity, ToolType toolType, int level) {
        // Passing a null ore makes the four-argument overload choose the ore from the level.
        return generateTool(activity, toolType, null,level);
    }

    public static Item generateTool(GameActivity activity, ToolType toolType,
                                    OreType oreType, int level) {

        //Si OreType déjà généré, l'utiliser.
        if(oreType == null)
            oreType = OreType.getOreTypeByLevel(level);

        // The number of uses is a random value plus three times the ore multiplier, plus one from
        // the next step. For example, a roll of 2 with a multiplier of 2 gives 2 + 6 + 1 = 9 uses.
        int usesLeft = RandomUtils.getRandomThree() +
                (ItemUtils.getOreMultiplier(oreType) * 3);

        // The extra one means the tool has at least one use even when the other two terms are 0.
        usesLeft++;
        // The display name is HTML: the ore text in the ore's colour followed by the tool type in
        // green. The item colour set below uses the same green.
        Item item = new Tool(ItemType.TOOL,
                ColorUtils.getOreColor(oreType) + oreType.getText(activity) + "</font> <font color=\"#7BFF84\">"
                        + toolType.getText(activity) + "</font>", oreType);

        ((Tool) item).setUsesLeft(usesLeft);

        ((Tool) item).setToolType(toolType);

        // The buy price combines a price from the tool type and number of uses with four times the
        // ore's buy price, and the sell price is half of that.
        item.setBuyPrice(ItemUtils.getToolBuyPrice(toolType, usesLeft) +
                (ItemUtils.getOreBuyPrice(oreType) * 4));

        item.setSellPrice(item.getBuyPrice() / 2);

        item.setColor("<font color=\"#7BFF84\">");
        return item;
    }

    public static Item generateTreasureMap(RARActivity activity, Location location, int level) {
        // The map points to random coordinates on the same island as the given location.
        Coordinates coordinates = RandomUtils.getRandomCoordinatesInIsland(location.getIsland());
        Item item = new TreasureMap(ItemType.TREASURE_MAP, activity.getString(R.string.text_item_treasuremap), coordinates);
        // The price scales with level. For example, level 3 gives a buy price of 600 and a sell
        // price of 300.
        item.setBuyPrice(level * 200);
        item.setSellPrice(item.getBuyPrice() / 2);
        return item;
    }

    public static Item generateWeapon(GameActivity activity, int level) {
        // The ore is chosen from the unmodified level, so the private builder's random bonus
        // raises only damage and speed.
        return generateWeapon(activity, level, OreType.getOreTypeByLevel(level), WeaponType.randomWeaponType());
    }

    /**
     * Follows the same order as generateArmor: apply the level bonus, fill in null types, then set
     * the name, colour and stats. The price comes last because getWeaponSellPrice is passed the
     * finished weapon.
     */
    private static Item generateWeapon(GameActivity activity, int level, OreType oreType, WeaponType weaponType) {

        //Weapon added bonus
        level += (int) (Math.random()*5);

        //Si WeaponType déjà généré, l'utiliser.
        if(weaponType == null)
            weaponType = WeaponType.randomWeaponType();

        //Si OreType déjà généré, l'utiliser.
        if(oreType == null)
            oreType = OreType.getOreTypeByLevel(level);

        Weapon item = new Weapon(
                weaponType,
                ItemUtils.getWeaponName(
                        activity,
                        weaponType,
                        oreType
                )
        );

        item.setColor(
                ColorUtils.getOreColor(
                        oreType
                )
        );

        // Damage and speed both use the bonus-raised level, together with the weapon type and ore.
        int damage =
                MathUtils.getWeaponDamage(
                        weaponType,
                        oreType,
                        level
                );
        item.setDamage(damage);

        int speed =
                MathUtils.getWeaponSpeed(
                        weaponType,
                        oreType,
                        level
                );
        item.setSpeed(speed);

        item.setSellPrice(MathUtils.getWeaponSellPrice(item));

        // As with armor, the buy price is exactly twice the sell price, with no further scaling.
        item.setBuyPrice(item.getSellPrice() * 2);

        return item;
    }
}
