/*
 * Robolectric tests that start a new Miner game, place villagers, quests, NPCs and tool masters on
 * the hero's starting square, then drive the screen through Device taps and check the hero's gold,
 * quests, items and counters. Each test gets a fresh game from newGame. Content set through the
 * city's setters only gets buttons once showOptions has run, so every test calls it before
 * tapping. askVillagerForQuest and masters are shared setup for several tests, and FinaleAnswered
 * is put into the activity's result-manager map to count the finale's answers.
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.resultmanager.ResultManagerWiseFinal;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.QuestGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Fish;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Leather;
import com.wellerex.randomadventureroguelike.game.items.impl.Plank;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.Skin;
import com.wellerex.randomadventureroguelike.game.items.impl.StringItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Wood;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gambler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gemologist;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Jeweler;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Wise;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Stream;

/**
 * The people of the islands: the villager and the quests, the masters' shops and
 * the other NPCs, set on the starting city through the game's own content classes and generators,
 * then played as a person does.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {
    /**
     * Filled again by newGame before each test; city is the square the hero stands on when the
     * game begins.
     */
    private Device device;
    private GameActivity game;
    private Game world;
    private Player hero;
    private Location city;

    /**
     * Runs before every test, so no test sees gold, items or content left by another one.
     */
    @Before
    public void newGame() {
        device = Device.newGame("Miner");
        game = device.activity(GameActivity.class);
        world = game.getGame();
        hero = world.getPlayer();
        city = world.getLocation();
    }

    /** Shows the options of what was set on the city, as a new turn does. */
    private void showOptions() {
        // The order matters: options are rebuilt from the square's content before the screen is
        // redrawn from them, and settle lets the device finish before the next tap or check.
        world.updateOptions();
        game.reprint();
        device.settle();
    }

    private void assertShows(String text) {
        // On failure the message carries the whole screen text, so a wrong label can be seen in
        // the test report.
        boolean shown = device.shows(text);
        assertTrue("\"" + text + "\" is not shown:\n" + device.screen(), shown);
    }

    private void assertShowsNot(String text) {
        boolean shown = device.shows(text);
        assertFalse("\"" + text + "\" is shown:\n" + device.screen(), shown);
    }

    /**
     * Gives the city's villager a quest of the given type that leads to the square north of the
     * city (cleared, and plain so it is never dark), and asks the villager for it.
     */
    private Location askVillagerForQuest(QuestType type) {
        // Coordinates (0, 1) is the square the hero reaches by tapping North. Its content and
        // items are cleared so nothing else there gets in the way of the quest's target.
        Location north = hero.getMap().get(new Coordinates(0, 1));
        north.getLocationContents().clear();
        north.getItems().clear();
        north.setType(LocationType.PLAIN);
        Quest quest;
        // The generator can return null or a quest of another type, so it is called again until
        // the wanted type comes up; the loop ends only if that type can be generated for this
        // island and square.
        do {
            quest = QuestGenerator.generateQuest(world, hero.getIsland(), north.getCoordinates(), city);
        } while (quest == null || quest.getType() != type);
        Villager villager = city.getVillager();
        villager.setQuest(quest);
        showOptions();
        // The #2 suffix picks the second button with that label; the chat test below shows the
        // second "->" is the quest answer.
        device.tap("! " + villager.getName()).tap("->#2").tap("Accept");
        assertShows("Added a new Quest!");
        assertEquals(1, hero.getQuests().size());
        // Accepting moves the quest from the villager to the hero, so the villager has none left
        // to offer.
        assertEquals(null, villager.getQuest());
        device.tap("Back");
        return north;
    }

    @Test
    public void villagerGivesARescueQuestPaidOnReturn() {
        askVillagerForQuest(QuestType.RESCUE_FIND);
        // Gold and reward are read before the rescue so the last check sees only the reward added.
        long gold = hero.getGold();
        int reward = hero.getQuests().get(0).getGoldGiven();
        // Rescuing on the north square turns the quest into its return step; the hero must then
        // bring the rescued person back south to be paid.
        device.tap("North").tap("Rescue").tap("Accept");
        assertEquals(QuestType.RESCUE_RETURN, hero.getQuests().get(0).getType());
        device.tap("South").tap("Bring home");
        assertShows("Thanks for the rescue!");
        device.tap("OK");
        assertTrue(hero.getQuests().isEmpty());
        assertEquals(gold + reward, hero.getGold());
        assertEquals(1, hero.getQuestsCompleted());
    }

    @Test
    public void itemQuestIsFoundAndReturned() {
        Location north = askVillagerForQuest(QuestType.ITEM_FIND);
        Item lost = hero.getQuests().get(0).getQuestItem();
        long gold = hero.getGold();
        int reward = hero.getQuests().get(0).getGoldGiven();
        device.tap("North");
        // Only the lost item is left on the square, transient items included, so the second Pick
        // up button belongs to it.
        north.getItems().removeIf(item -> !item.equals(lost));
        north.getTransientItems().clear();
        device.tap("Pick up").tap("Pick up#2");
        assertShows("You found the lost item!");
        device.tap("OK").tap("Accept");
        assertEquals(QuestType.ITEM_RETURN, hero.getQuests().get(0).getType());
        // Finding the item pays nothing; the reward comes only when it is returned to the city.
        assertEquals(gold, hero.getGold());
        device.tap("South").tap("Return item").tap("OK");
        assertTrue(hero.getQuests().isEmpty());
        assertFalse(hero.getItemsInventory().contains(lost));
        assertEquals(gold + reward, hero.getGold());
    }

    @Test
    public void killQuestIsPaidWhenItsMonsterFalls() {
        askVillagerForQuest(QuestType.KILL);
        Quest quest = hero.getQuests().get(0);
        // Huge attack and speed make the monster fall to the attack taps without risk to the hero.
        hero.setBaseAttack(100000);
        hero.setBaseSpeed(100000);
        // At the top level the kill brings no level-up prompt over the quest's.
        hero.setLevel(100);
        device.tap("North").tap("Attack").tap("Attack");
        assertShows("Victory!");
        device.tap("OK");
        assertShows("Thanks for killing it!");
        // Gold is read after the victory screen but before the quest's thanks is closed, so combat
        // loot is already counted and only the quest reward is measured.
        long gold = hero.getGold();
        device.tap("OK");
        assertTrue(hero.getQuests().isEmpty());
        assertEquals(gold + quest.getGoldGiven(), hero.getGold());
    }

    @Test
    public void villagerChatsTellsWhereAndSaysWhenThereIsNoQuest() {
        Villager villager = city.getVillager();
        villager.setQuest(null);
        showOptions();
        device.tap(villager.getName()).tap("->");
        // The dialog can carry HTML tags that the screen does not show, so they are stripped; for
        // example "<b>Hi</b>" is matched as "Hi".
        assertShows(villager.getDialog().replaceAll("<[^>]*>", ""));
        // Each answer closes with OK; waitFor lets a tick pass before the next dialog button is
        // tapped.
        device.tap("OK").waitFor(1).tap("->#2");
        assertShows("Sorry, I have nothing for you to do.");
        device.tap("OK").waitFor(1).tap("->#3");
        assertShows("is around");
        device.tap("OK");
        assertTrue(hero.getQuests().isEmpty());
    }

    @Test
    public void prophetGivesTheMainQuestThatTheWiseCompletes() {
        // The prophet's opening talk is read through four OK taps before the quest is added.
        city.setProphet(new Prophet(game, QuestGenerator.generateMainStartingQuest(game, hero.getIsland())));
        showOptions();
        device.tap("Prophet").tap("OK").tap("OK").tap("OK").tap("OK");
        assertShows("Added a new Quest!");
        assertEquals(1, hero.getCurrentMainQuest());
        // Asking the prophet again while the main quest is open only repeats the urging and adds
        // no second quest.
        device.tap("Prophet");
        assertShows("You must hurry!");
        device.tap("OK");
        assertEquals(1, hero.getQuests().size());
        // The boat lands; it lands on this square, where the wise waits.
        world.setLocation(false, Direction.BOAT);
        // With the landing square set to the city, the boat trip moves the main quest from step 1
        // to step 2.
        hero.setNextLocation(city);
        device.settle();
        assertShows("Now you have to find the");
        assertEquals(2, hero.getCurrentMainQuest());
        // The wise is placed only after landing, so it is on the square when the options are
        // rebuilt.
        city.setWise(new Wise(game));
        device.tap("OK");
        showOptions();
        long gold = hero.getGold();
        device.tap("Wise");
        assertShows("You completed the main quest!");
        device.tap("OK");
        assertTrue(hero.getQuests().isEmpty());
        // Completing the main quest through the wise pays 1500 gold and moves the main quest on to
        // step 3.
        assertEquals(gold + 1500, hero.getGold());
        assertEquals(3, hero.getCurrentMainQuest());
    }

    @Test
    public void wiseTakesTenOrbsAndSendsTheBoss() {
        city.setWise(new Wise(game));
        // Ten orbs are exactly what the wise takes; the refusal test below offers nine.
        for (int i = 0; i < 10; i++) {
            hero.checkAddItem(ItemGenerator.generateOrb(game));
        }
        hero.setBaseAttack(100000);
        hero.setBaseSpeed(100000);
        // Request code 36 is mapped to the counting subclass so the finale's answer runs through
        // it; times is static and shared, so it is reset here.
        game.getRARSystem().getResultCodeManagerMap().put(36, FinaleAnswered.class.getName());
        FinaleAnswered.times = 0;
        showOptions();
        device.tap("Wise").tap("Do it");
        assertShows("Cloud of Darkness");
        // The boss fight offers no Flee button.
        assertShowsNot("[Flee]");
        assertFalse(hero.hasItem(ItemType.ORB));
        device.tap("Attack");
        assertShows("Victory!");
        assertShows("Thank you, hero.");
        // Beating the boss raises the hero's extra danger to 2.
        assertEquals(2, hero.getExtraDanger());
        device.tap("OK");
        // After the first OK the thanks text is gone; the second OK sends the finale's answer,
        // which must arrive exactly once and leave the game exploring.
        assertShowsNot("Thank you, hero.");
        device.tap("OK");
        assertEquals("the finale's answer reaches the game", 1, FinaleAnswered.times);
        assertEquals(GameState.EXPLORING, world.getState());
    }

    /** The game's manager of the finale's answer (request 36), counting the answers it gets. */
    public static class FinaleAnswered extends ResultManagerWiseFinal {
        /**
         * Static so the test can read it without the instance the activity creates; it must be
         * reset before each use.
         */
        static int times;

        @Override
        public void manage(GameActivity gameActivity, Intent intent) {
            // Counts first, then calls the game's own handling so the finale still takes effect.
            times++;
            super.manage(gameActivity, intent);
        }
    }

    @Test
    public void jewelerRechargesTheRing() {
        city.setJeweler(new Jeweler(game.getString(R.string.text_jeweler_dialog)));
        Armor ring = new Armor(game, 1, null, ArmorType.RING);
        hero.getEquipment().setRing(ring);
        ring.getCombatSkill().setUsesLeft(0);
        int cost = ring.getCombatSkill().getRechargeCost();
        // Gold equal to the recharge cost shows exact gold is enough, and the check for 0
        // afterwards shows the cost is taken whole.
        hero.setGold(cost);
        showOptions();
        device.tap("Jeweler").tap("OK");
        assertShows("Recharged");
        assertEquals(ring.getCombatSkill().getMaxUsesLeft(), ring.getCombatSkill().getUsesLeft());
        assertEquals(0, hero.getGold());
    }

    @Test
    public void gemologistCombinesGemsUpToOneHundred() {
        // Gems of 60 and 70 sum to 130, but the combined gem is capped at 100 and replaces both.
        city.setGemologist(new Gemologist());
        Gem small = new Gem(game);
        small.setValue(60);
        Gem big = new Gem(game);
        big.setValue(70);
        hero.checkAddItem(small);
        hero.checkAddItem(big);
        showOptions();
        device.tap("Gemologist").tap("OK").tap("Gem (60)").tap("Gem (70)").tap("Combine");
        assertShows("The gems were combined into Gem (100)!");
        List<Item> gems = hero.getItemTypeList(ItemType.GEM);
        assertEquals(1, gems.size());
        assertEquals(100, ((Gem) gems.get(0)).getValue());
    }

    @Test
    public void merchantPaysForTheWantedGoods() {
        Merchant merchant = new Merchant(game, city.getCoordinates(), hero.getIsland().getName(), 1, hero.getIsland().getId());
        city.setMerchant(merchant);
        // At level 1 the merchant pays 60 gold plus 22 for each item wanted.
        int wanted = (merchant.getGoldGiven() - 60) / 22;
        // Each of the three goods gets wanted units, so with 3 wanted the bag holds three stacks
        // of 3.
        for (int i = 0; i < wanted; i++) {
            hero.checkAddItem(new Leather(game));
            hero.checkAddItem(new StringItem(game));
            hero.checkAddItem(new Plank(game));
        }
        int stacks = hero.getInventory().getItemList().size();
        showOptions();
        device.tap("! Merchant").tap("OK");
        assertShows("You obtained " + merchant.getGoldGiven() + " gold!");
        // A new game starts the hero with 1000 gold, so the payment is checked against that.
        assertEquals(1000 + merchant.getGoldGiven(), hero.getGold());
        assertFalse(city.isMerchant());
        assertTrue(hero.getMerchantList().isEmpty());
        assertEquals(1, hero.getMerchantsCompleted());
        // Exactly the wanted amount was held: that stack leaves the bag, the other two stay whole.
        assertEquals(stacks - 1, hero.getInventory().getItemList().size());
        long left = Stream.of(ItemType.LEATHER, ItemType.STRING, ItemType.PLANK).map(hero::getItemByType)
                .filter(Objects::nonNull).mapToLong(Item::getAmount).sum();
        // With 3 wanted the merchant takes one stack of 3, and 6 items stay in the other two
        // stacks.
        assertEquals(2 * wanted, left);
    }

    @Test
    public void druidBrewsAPotionForPlants() {
        Druid druid = new Druid(game, city.getCoordinates(), hero.getIsland().getName(), hero.getIsland().getId());
        city.setDruid(druid);
        // One plant more than the druid asks for, so exactly one should remain after the trade;
        // for 5 asked, 6 go in and 1 stays.
        for (int i = 0; i < druid.getItemAmount() + 1; i++) {
            hero.checkAddItem(new Plant(game));
        }
        showOptions();
        device.tap("! Druid").tap("OK");
        assertShows("You obtained");
        assertTrue(hero.hasItem(ItemType.POTION));
        assertEquals(1, hero.getItemByType(ItemType.PLANT).getAmount());
        assertFalse(city.isDruid());
        assertEquals(1, hero.getDruidsCompleted());
    }

    @Test
    public void gamblerPlaysForTheStake() {
        // A pot of 1000 and a stake of 10: from the starting 1000 gold, a win gives 1010 and a
        // loss 990.
        Gambler gambler = new Gambler(game.getString(R.string.text_gambler_base_dialog), 1000, 10, city.getCoordinates());
        // The city may have drawn a gambler of its own, who would be played first.
        if (city.isGambler()) {
            city.removeGambler();
        }
        city.setGambler(gambler);
        showOptions();
        device.tap("Gambler").tap("Play!");
        boolean won = device.shows("You won 10 gold!");
        assertTrue(won || device.shows("You lost 10 gold..."));
        assertEquals(won ? 1010 : 990, hero.getGold());
        // A win is paid from the pot, so a pot of one stake runs out and the gambler leaves.
        for (int round = 0; round < 100 && city.isGambler(); round++) {
            gambler.setTotalMoney(10);
            hero.setGold(1000);
            device.tap("Gambler").tap("Play!");
        }
        assertFalse(city.isGambler());
    }

    @Test
    public void npcsTurnAwayWhoLacksWhatTheyAsk() {
        city.setJeweler(new Jeweler(game.getString(R.string.text_jeweler_dialog)));
        city.setGemologist(new Gemologist());
        city.setMerchant(new Merchant(game, city.getCoordinates(), hero.getIsland().getName(), 1, hero.getIsland().getId()));
        city.setDruid(new Druid(game, city.getCoordinates(), hero.getIsland().getName(), hero.getIsland().getId()));
        city.setWise(new Wise(game));
        city.setGambler(new Gambler(game.getString(R.string.text_gambler_base_dialog), 1000, 10, city.getCoordinates()));
        // Nine orbs, one short of the ten the wise takes.
        for (int i = 0; i < 9; i++) {
            hero.checkAddItem(ItemGenerator.generateOrb(game));
        }
        // A single plant, which the test expects to fall short of the druid's request.
        hero.checkAddItem(new Plant(game));
        showOptions();
        device.tap("Jeweler").tap("OK");
        assertShows("You don't wear any ring");
        Armor ring = new Armor(game, 1, null, ArmorType.RING);
        hero.getEquipment().setRing(ring);
        ring.getCombatSkill().setUsesLeft(0);
        // One gold below the recharge cost; the ring's uses must stay at 0.
        hero.setGold(ring.getCombatSkill().getRechargeCost() - 1);
        device.tap("Jeweler").tap("OK");
        assertShows("Not enough gold");
        assertEquals(0, ring.getCombatSkill().getUsesLeft());
        device.tap("Gemologist").tap("OK");
        assertShows("You don't have any Gem!");
        Gem gem = new Gem(game);
        hero.checkAddItem(gem);
        hero.checkAddItem(new Gem(game));
        // Only one of the two gems is selected, which the gemologist refuses; Cancel leaves both
        // in the bag.
        device.tap("Gemologist").tap("OK").tap("Gem (" + gem.getValue() + ")").tap("Combine");
        assertShows("Not enough gems selected!");
        device.tap("Cancel");
        assertEquals(2, hero.getItemTypeList(ItemType.GEM).size());
        device.tap("! Merchant").tap("OK");
        assertShows("You don't have the wanted items");
        assertTrue(city.isMerchant());
        device.tap("! Druid").tap("OK");
        assertShows("You don't have the wanted items");
        assertTrue(city.isDruid());
        device.tap("Wise").tap("Do it");
        assertShows("You don't have the wanted items");
        assertEquals(9, hero.getItemTypeList(ItemType.ORB).size());
        // Nine gold is one below the stake of 10.
        hero.setGold(9);
        device.tap("Gambler");
        // The Play button shows, but can't be tapped (a tappable one reads "[Play!]").
        assertShows("Play!");
        assertShowsNot("[Play!]");
        device.tap("Cancel");
        assertEquals(9, hero.getGold());
    }

    /**
     * Bundles a tool master with its option label, a supplier that reads its live stock list on
     * each call, and a good it buys.
     */
    private static class Master {
        final LocationContent master;
        final String option;
        final Supplier<List<Item>> stock;
        final Item good;

        Master(LocationContent master, String option, Supplier<List<Item>> stock, Item good) {
            this.master = master;
            this.option = option;
            this.stock = stock;
            this.good = good;
        }
    }

    /**
     * Builds new level-1 masters on each call, so each test starts with full stocks.
     */
    private Master[] masters() {
        Fisherman fisherman = new Fisherman(game, 1);
        Miner miner = new Miner(game, 1);
        Furrier furrier = new Furrier(game, 1);
        Lumberjack lumberjack = new Lumberjack(game, 1);
        TreasureHunter hunter = new TreasureHunter(game, city, 1);
        Gem gem = new Gem(game);
        return new Master[]{
                new Master(fisherman, "Fisherman", fisherman::getItemList, new Fish(game, 1)),
                new Master(miner, "Miner", miner::getItemList, gem),
                new Master(furrier, "Furrier", furrier::getItemList, new Skin(game)),
                new Master(lumberjack, "Lumberjack", lumberjack::getItemList, new Wood(game)),
                new Master(hunter, "Treasure hunter", hunter::getItemList, new Relic(game)),
        };
    }

    @Test
    public void toolMastersSellToolsAndBuyTheirGoods() {
        // Each master is added alone and removed at the end of its round, so only its buttons are
        // on the screen.
        for (Master master : masters()) {
            city.getLocationContents().add(master.master);
            hero.getItemsInventory().clear();
            hero.checkAddItem(master.good);
            // The good is read back from the bag, which holds only it after the clear.
            Item good = hero.getItemsInventory().get(0);
            hero.setGold(100000);
            showOptions();
            Item tool = master.stock.get().get(0);
            int stock = master.stock.get().size();
            device.tap(master.option).tap("Buy");
            assertShows("You bought");
            assertEquals(master.option, 100000 - tool.getBuyPrice(), hero.getGold());
            // The bag now holds the good and the bought tool.
            assertEquals(2, hero.getItemsInventory().size());
            assertFalse(master.stock.get().contains(tool));
            // The bought tool is gone from the stock, but the stock size is unchanged, so the
            // master restocks the slot.
            assertEquals(stock, master.stock.get().size());
            // The first tap opens the Sell tab, the second sells the good.
            device.tap("Sell").tap("Sell");
            assertShows("You sold");
            assertFalse(master.option, hero.getItemsInventory().contains(good));
            // For example, a tool bought for 50 and a good sold for 20 leave 100000 - 50 + 20 =
            // 99970.
            assertEquals(master.option, 100000 - tool.getBuyPrice() + good.getSellPrice(), hero.getGold());
            device.tap("Back");
            city.getLocationContents().remove(master.master);
        }
    }

    @Test
    public void toolMastersRefuseWhatCannotBePaidOrCarried() {
        for (Master master : masters()) {
            city.getLocationContents().add(master.master);
            showOptions();
            Item tool = master.stock.get().get(0);
            // Only the first tool stays in stock, so the screen has one tool Buy button besides
            // the Buy tab.
            master.stock.get().retainAll(List.of(tool));
            // A price one above the gold greys out the tool's Buy button; only the Buy tab is live.
            hero.setGold(tool.getBuyPrice() - 1);
            device.tap(master.option);
            // Splitting with limit -1 keeps trailing empty pieces, so pieces minus one counts
            // every "[Buy]"; for example "a[Buy]b" gives 2 pieces, one button. Only the tab counts
            // here.
            assertEquals(master.option, 1, device.screen().split("\\[Buy]", -1).length - 1);
            hero.setGold(100000);
            // Armor pieces fill the bag so the purchase fails for lack of space, with gold high
            // enough that price is not the cause.
            while (!hero.isInventoryFull()) {
                hero.checkAddItem(new Armor(game, 1, null, null));
            }
            device.tap("Buy").tap("Buy");
            assertShows("You don't have enough space");
            assertEquals(master.option, 100000, hero.getGold());
            // The bag is emptied so the next master starts with room.
            hero.getItemsInventory().clear();
            device.tap("Back");
            city.getLocationContents().remove(master.master);
        }
    }
}
