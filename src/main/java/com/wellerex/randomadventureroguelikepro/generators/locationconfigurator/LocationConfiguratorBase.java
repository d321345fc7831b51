/*
 * Gives location configurators shared helpers that place content on a Location: trees, rocks,
 * chests, fishing spots, graves, eggs, villagers with optional quests, and several kinds of worker
 * NPC. The content quantities are sums of small random rolls. The NPC helpers read their level
 * from location.getIsland(), so the location must already be attached to an island. Each
 * setter-based helper replaces whatever the location held in that slot, while addEggToLocation
 * adds an item alongside any existing ones. The helpers are a mix of static and instance methods.
 */
package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Bone;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Relic;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.FishingSpot;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Grave;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Rock;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Tree;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.XSpot;
import com.wellerex.randomadventureroguelikepro.general.constants.Fishes;
import com.wellerex.randomadventureroguelikepro.general.constants.S;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelikepro.generators.QuestGenerator;
import com.wellerex.randomadventureroguelikepro.generators.VillagerGenerator;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

public class LocationConfiguratorBase {

    protected void addTreeToLocation(Location location) {
        // Two five-rolls plus 2 give the quantity; for example, rolls of 3 and 1 give 6 oak.
        int oakQuantity = RandomUtils.getRandomFive() +  RandomUtils.getRandomFive() + 2;
        location.setTree(new Tree(oakQuantity));
    }

    protected static void addLumberjack(GameActivity context, Location location) {
        location.setLumberjack(new Lumberjack(context, location.getIsland().getItemsLevel()));
    }

    protected static void addFisherman(GameActivity context, Location location) {
        location.setFisherman(new Fisherman(context, location.getIsland().getItemsLevel()));
    }

    protected static void addEggToLocation(Game game, Location location) {
        // Integer.valueOf parses the monster ID string, so an ID that is not numeric throws
        // NumberFormatException here.
        location.addItem(ItemGenerator.generateEgg(game.getMain(),
                Integer.valueOf(MonsterGenerator.getRandomMonsterId(game))));
    }

    protected static void addFurrier(GameActivity context, Location location) {
        location.setFurrier(new Furrier(context, location.getIsland().getItemsLevel()));
    }

    protected void addRockToLocation(Location location) {
        // Two ten-rolls plus 2 give the quantity, so rocks can hold about twice as much as trees.
        int rockQuantity = RandomUtils.getRandomTen() +  RandomUtils.getRandomTen() + 2;
        int itemsLevel = location.getIsland().getItemsLevel();
        location.setRock(new Rock(rockQuantity, itemsLevel));
    }

    protected static void addMiner(GameActivity context, Location location) {
        location.setMiner(new Miner(context, location.getIsland().getItemsLevel()));
    }

    public static Chest generateChest(GameActivity context, int itemsLevel) {
        // Gold is three quarters of the level plus a random amount under half the level, each
        // truncated separately; for example, level 20 gives 15 plus 0 to 9, so 15 to 24.
        int gold = (int) (0.75f * itemsLevel) + (int) (Math.random() * (0.5f * itemsLevel));
        // When the boolean comes up false, the chest holds gold only, and Chest receives a null
        // item.
        Relic item = RandomUtils.getRandomBoolean() ? new Relic(context) : null;
        return new Chest(gold, item);
    }

    /**
     * Wraps a newly made chest in an XSpot and places it on the location, replacing any XSpot
     * already there.
     */
    public void addXSpotToLocation(GameActivity context, Location location, int itemsLevel) {
        XSpot result;
        Chest chest = generateChest(context, itemsLevel);
        result = new XSpot(chest);
        location.setXSpot(result);
    }

    protected void addChestToLocation(GameActivity context, Location location, int itemsLevel) {
        location.setChest(generateChest(context, itemsLevel));
    }

    /**
     * The druid is given the location's coordinates and the island's name, so its content refers
     * to this place.
     */
    protected void addDruidToLocation(GameActivity context, Location location, String islandName) {
        location.setDruid(new Druid(context, location.getCoordinates(), islandName));
    }

    protected static void addTreasureHunter(GameActivity context, Location location) {
        location.setTreasureHunter(new TreasureHunter(context, location, location.getIsland().getItemsLevel()));
    }

    protected void addVillagerToLocation(GameActivity context, Island sourceIsland, Location sourceLocation) {
        Villager villager = VillagerGenerator.generate(context);
        // With a percentage roll, about 80 in 100 villagers receive a quest; the rest are placed
        // without one.
        boolean includeQuest = (RandomUtils.getRandomHundred() <= 80);
        if (includeQuest) {
            // The quest destination is rolled around this location on the same island, as
            // QuestGenerator.generate does.
            villager.setQuest(QuestGenerator.generate(context.getGame(), sourceLocation, sourceIsland));
        }
        // The villager is attached after its quest is set, so the location never holds a villager
        // that is still missing its quest.
        sourceLocation.setVillager(villager);
    }

    protected void addFishingSpotToLocation(Location location) {
        // Adding 1 to the five-roll keeps at least one fish when that roll is zero.
        int fishQuantity = RandomUtils.getRandomFive() + 1;
        int[] poissons = new int[fishQuantity];
        for (int i = 0; i < poissons.length; i++) {
            // Math.random() is below 1, so each value lies from 0 to length - 1, a valid index
            // into FISHES_NAMES when that array is non-empty; duplicates are allowed.
            poissons[i] = (int) (Math.random() * Fishes.FISHES_NAMES.length);
        }
        FishingSpot result = new FishingSpot(poissons);
        location.setFishingSpot(result);
    }

    protected static void addGraveToLocation(GameActivity context, Location location) {
        // The epitaph is built from two localized strings around a random villager name, and it is
        // built even when the next line discards it.
        String graveName = context.getString(R.string.text_here_lies) + " " +
                RandomUtils.getRandomVillagerName() + "... " + context.getString(R.string.text_rip);
        // A ten-roll above 8 swaps the epitaph for the fixed constant S.CHARLENE.
        String name = (RandomUtils.getRandomTen() > 8) ? S.CHARLENE : graveName;
        Item item = null;
        // A three-roll above 1 decides whether the grave holds any item; otherwise item stays
        // null.
        if (RandomUtils.getRandomThree() > 1) {
            // Two separate hundred-rolls run in sequence: a gem if the first is above 90, else a
            // relic if the second is above 90, else a bone. Bones are therefore by far the most
            // common item.
            item =  (RandomUtils.getRandomHundred() > 90) ? new Gem(context) :
                    (RandomUtils.getRandomHundred() > 90) ? new Relic(context) : new Bone(context);
        }
        location.setGrave(new Grave(name, item));
    }

}
