/*
 * Shared helpers that location configurators call to fill a Location with content. The content
 * includes workers tied to island danger, a grave with an inscription and maybe an item, chests,
 * an X spot, fishing spots, rocks, trees, eggs, druids and villagers. Each helper builds its
 * object from random draws and hands it to a Location setter or to addItem. Subclasses combine
 * these helpers in configure. generateChestByMapPrice is public static, so it can be called
 * without an instance.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.constants.Fishes;
import com.wellerex.randomadventureroguelike.game.general.constants.S;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.generators.QuestGenerator;
import com.wellerex.randomadventureroguelike.game.generators.VillagerGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Bone;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelike.game.location.content.impl.FishingSpot;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Grave;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Rock;
import com.wellerex.randomadventureroguelike.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Tree;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.location.content.impl.XSpot;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorBase {

    protected static void addEggToLocation(Game game, Location location) {
        // Integer.valueOf expects the monster id to be a numeric string; any other id throws
        // NumberFormatException. The egg keeps the monster's list position, which is its id - 1.
        location.addItem(ItemGenerator.generateEgg(game.getMain(), Integer.valueOf(MonsterGenerator.getRandomMonsterId(game)) - 1));
    }

    /**
     * The fisherman, furrier, lumberjack, miner and treasure hunter helpers all pass the island
     * danger as the level, so these workers scale with the island rather than the player.
     */
    protected static void addFisherman(GameActivity context, Location location) {
        location.setFisherman(new Fisherman(context, location.getIsland().getDanger()));
    }

    protected static void addFurrier(GameActivity context, Location location) {
        location.setFurrier(new Furrier(context, location.getIsland().getDanger()));
    }

    protected static void addGraveToLocation(GameActivity context, Location location) {
        String inscription = context.getString(R.string.text_here_lies) + " " + RandomUtils.getRandomVillagerName() + "... " + context.getString(R.string.text_rip);
        Item item = null;

        // When a getRandomTen() draw is above 8, the built inscription is replaced by the constant
        // S.CHARLENE.
        if(RandomUtils.getRandomTen() > 8) inscription = S.CHARLENE;

        // The grave holds an item only when getRandomThree() exceeds 1; otherwise item stays null.
        if(RandomUtils.getRandomThree() > 1) {
            int danger = location.getIsland().getDanger();

            // Each branch draws a new hundred-roll, so the odds chain. A gem comes on a first roll
            // above 90, else armor on a second roll above 65, else a weapon on a third roll above
            // 35, else a bone. Armor and weapons use the island danger for both level and ore.
            if(RandomUtils.getRandomHundred() > 90) item = new Gem(context);
            else if(RandomUtils.getRandomHundred() > 65) item = new Armor(context, danger, OreType.getOreTypeByLevel(danger), ArmorType.randomArmorType());
            else if(RandomUtils.getRandomHundred() > 35) item = new Weapon(context, danger, OreType.getOreTypeByLevel(danger), WeaponType.randomWeaponType());
            else item= new Bone(context);
        }

        location.setGrave(new Grave(inscription, item));
    }

    protected static void addLumberjack(GameActivity context, Location location) {
        location.setLumberjack(new Lumberjack(context, location.getIsland().getDanger()));
    }

    protected static void addMiner(GameActivity context, Location location) {
        location.setMiner(new Miner(context, location.getIsland().getDanger()));
    }

    protected static void addTreasureHunter(GameActivity context, Location location) {
        location.setTreasureHunter(new TreasureHunter(context, location, location.getIsland().getDanger()));
    }

    /**
     * Gold is 1.5 to 2 times itemLevel * 100, halved above level 1. Example: level 1 gives a max
     * of 100 and gold of 150 to 199. Level 4 gives a max of 400 and 600 to 799, which is then
     * halved to 300 to 399. A relic is added when the hundred-roll exceeds 5.
     */
    private Chest generateChestByItemLevel(GameActivity context, int itemLevel) {
        int max = itemLevel * 100;
        int min = max + (int) (max * 0.5F + Math.random() * (max * 0.5F));

        if(itemLevel > 1) min/= 2;

        Item item = null;
        if(RandomUtils.getRandomHundred() > 5) item = new Relic(context);

        return new Chest(min, item);
    }

    protected void addChestToLocation(GameActivity context, Location location, int itemLevel) {
        location.setChest(generateChestByItemLevel(context, itemLevel));
    }

    protected void addDruidToLocation(GameActivity context, Location location, String monsterId1, String monsterId2) {
        location.setDruid(new Druid(context, location.getCoordinates(), monsterId1, monsterId2));
    }

    public void addXSpotToLocation(GameActivity context, Location location, int mapPrice) {
        Chest chest = generateChestByMapPrice(context, mapPrice);
        location.setXSpot(new XSpot(chest));
    }

    /**
     * Gold is 75% of the map price plus up to 35% more. Example: price 1000 gives 750 plus 0 to
     * 349, so 750 to 1099. The item is a relic on a hundred-roll of 5 or less. Otherwise, on a
     * coin flip, it is armor or a weapon at the player's level with null ore and type; if that
     * flip fails, there is no item.
     */
    public static Chest generateChestByMapPrice(GameActivity context, int mapPrice) {
        int min = (int) (0.75F * mapPrice);
        min = min + (int) (Math.random() * (0.35F * mapPrice));

        Item item = null;
        if(RandomUtils.getRandomHundred() <= 5) {
            item = new Relic(context);
        }else if(RandomUtils.getRandomBoolean()) {
            item = (RandomUtils.getRandomBoolean())?
                    new Armor(context, context.getGame().getPlayer().getLevel(), null, null) :
                    new Weapon(context, context.getGame().getPlayer().getLevel(), null, null);
        }

        return new Chest(min, item);
    }

    protected void addFishingSpotToLocation(Location location) {
        // The list length is one more than a getRandomFive() draw. Each entry is an index from 0
        // to FISHES_NAMES.length - 1, and the same fish can appear more than once.
        int n = (RandomUtils.getRandomFive()) + 1;
        int [] rndFishes = new int[n];
        for(int i=0; i<rndFishes.length; i++)rndFishes[i] = (int) (Math.random()*Fishes.FISHES_NAMES.length);
        location.setFishingSpot(new FishingSpot(rndFishes));
    }

    protected void addRockToLocation(Location location) {
        // Quantity adds 2 to the sum of two draws. The rock's level is the island danger, while a
        // tree gets no level.
        int quantity = RandomUtils.getRandomTen() + RandomUtils.getRandomTen() + 2;
        int level = location.getIsland().getDanger();
        location.setRock(new Rock(quantity, level));
    }

    protected void addTreeToLocation(Location location) {
        int quantity = RandomUtils.getRandomFive() + RandomUtils.getRandomFive() + 2;
        location.setTree(new Tree(quantity));
    }

    /**
     * The villager gets a quest on a hundred-roll of 80 or less. QuestGenerator.generate aims that
     * quest at a spot near this location, and it can be null when generateQuest draws a type it
     * does not build.
     */
    protected void addVillagerToLocation(GameActivity context, Island island, Location location) {
        Villager villager = VillagerGenerator.generate(context);
        if (RandomUtils.getRandomHundred() <= 80) {
            Quest villagerQuest = QuestGenerator.generate(context.getGame(), location, island);
            villager.setQuest(villagerQuest);
        }

        location.setVillager(villager);
    }
}
