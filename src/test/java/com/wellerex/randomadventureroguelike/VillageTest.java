/*
 * Tests each place of the starting city on a new Miner game, built fresh before every test by
 * newGame(), which keeps the device, activity, hero and starting square in fields. A test sets the
 * hero's gold, health, hunger, inventory or stash straight on the model, taps the place's buttons
 * as a player would, and checks both the model and the screen text. assertShows and assertShowsNot
 * put the whole screen into a failure message. Many checks rely on a new hero holding 1000 gold.
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The village places of the starting city: inn, stash, shop, bar, craft shop, skill
 * master and bank, played from a new game as a person does.
 */
@RunWith(RobolectricTestRunner.class)
public class VillageTest {
    private Device device;
    private GameActivity game;
    private Player hero;
    private Location city;

    @Before
    public void newGame() {
        device = Device.newGame("Miner");
        game = device.activity(GameActivity.class);
        hero = game.getGame().getPlayer();
        // Read before any tap, so city is the starting square whose shop and skill master the
        // tests compare with what they buy.
        city = game.getGame().getLocation();
    }

    private void assertShows(String text) {
        boolean shown = device.shows(text);
        // On failure the message holds the full screen, so it shows what was there in place of the
        // text.
        assertTrue("\"" + text + "\" is not shown:\n" + device.screen(), shown);
    }

    private void assertShowsNot(String text) {
        boolean shown = device.shows(text);
        assertFalse("\"" + text + "\" is shown:\n" + device.screen(), shown);
    }

    /**
     * Adds plain Armor items one by one until the hero's inventory reports full, the state the
     * refusal tests need.
     */
    private void fillInventory() {
        while (!hero.isInventoryFull()) {
            hero.checkAddItem(new Armor(game, 1, null, null));
        }
    }

    @Test
    public void innRestsTheHeroForGold() {
        hero.setHealth(40);
        hero.setPoisoned(true);
        // waitFor(3) pauses three seconds, as Play's "wait:3" step does, before the results of the
        // rest are read.
        device.tap("Inn").tap("OK").waitFor(3);
        // A full rest brings health to 100 and clears poison, for getInnCost() out of the starting
        // 1000 gold.
        assertEquals(100, hero.getHealth());
        assertFalse(hero.isPoisoned());
        assertEquals(1000 - hero.getInnCost(), hero.getGold());
    }

    @Test
    public void barFeedsTheHeroForGold() {
        hero.setHunger(60);
        device.tap("Bar").tap("OK").waitFor(3);
        // Eating brings hunger from 60 down to 0, for getBarCost() out of the starting 1000 gold.
        assertEquals(0, hero.getHunger());
        assertEquals(1000 - hero.getBarCost(), hero.getGold());
    }

    @Test
    public void innAndBarTurnAwayWhoCannotPayOrIsFull() {
        // 5 gold buys neither the Inn nor the Bar, so both refuse and nothing changes: health
        // stays 40 and gold stays 5.
        hero.setGold(5);
        hero.setHealth(40);
        device.tap("Inn").tap("OK");
        assertShows("You don't have enough gold");
        assertEquals(40, hero.getHealth());
        hero.setHunger(60);
        device.tap("Bar").tap("OK");
        assertShows("You don't have enough gold");
        assertTrue(hero.getHunger() >= 60);
        assertEquals(5, hero.getGold());
        hero.setGold(1000);
        hero.setHunger(0);
        // With gold restored and hunger at 0, the Bar refuses for another reason and offers no Eat
        // and drink button.
        device.tap("Bar");
        assertShows("You are not hungry");
        assertShowsNot("Eat and drink");
    }

    @Test
    public void stashStoresTakesAndGrows() {
        // The test expects the Store tap to put away the first inventory item, kept here as pick.
        Item pick = hero.getItemsInventory().get(0);
        device.tap("Stash").tap("Stash inventory").tap("Store");
        assertFalse(hero.getItemsInventory().contains(pick));
        device.tap("Stash");
        // "(1/25)" is the item count over the stash size, 25 in a new game.
        assertShows("stash (1/25)");
        device.tap("Pickup");
        assertTrue(hero.getStash().getItems().isEmpty());
        assertEquals(1, hero.getItemsInventory().size());
        hero.setGold(10000);
        // Bigger stash brings the size from 25 to 40 at 200 gold per slot of the new size: 10000 -
        // 200 * 40 = 2000 left.
        device.tap("Bigger stash").tap("OK");
        assertEquals(40, hero.getStash().getSize());
        assertEquals(10000 - 200 * 40, hero.getGold());
        assertShows("stash (0/40)");
    }

    @Test
    public void stashRefusesWithoutRoomOrGold() {
        // One quest item lies in the stash while the inventory is full, so Pickup has to refuse
        // and leave it there.
        hero.getStash().addItem(ItemGenerator.generateQuestItem(game));
        fillInventory();
        device.tap("Stash").tap("Pickup");
        assertShows("Not enough space");
        assertEquals(1, hero.getStash().getItems().size());
        // A size of 1 holding one item makes the stash full as well, so Store is refused the other
        // way.
        hero.getStash().setSize(1);
        device.tap("Stash inventory").tap("Store");
        assertShows("Not enough space");
        assertTrue(hero.isInventoryFull());
        hero.setGold(100);
        device.tap("Bigger stash").tap("OK");
        assertShows("Not enough gold");
        assertEquals(1, hero.getStash().getSize());
        // At size 100 the stash no longer offers Bigger stash, so its growth stops at or below
        // 100.
        hero.getStash().setSize(100);
        device.tap("Stash");
        assertShowsNot("Bigger stash");
    }

    @Test
    public void shopBuysAndSells() {
        hero.setGold(10000);
        Shop shop = city.getShop();
        // The test expects the first Buy button to buy the shop's first item.
        Item boat = shop.getItems().get(0);
        device.tap("Shop").tap("Buy");
        assertShows("You bought");
        assertEquals(10000 - boat.getBuyPrice(), hero.getGold());
        assertFalse(shop.getItems().contains(boat));
        // The bought item is the inventory's second, after the item the hero starts with.
        Item bought = hero.getItemsInventory().get(1);
        int shopGold = shop.getGold();
        device.tap("Sell").tap("Sell#2");
        assertShows("You sold");
        assertFalse(hero.getItemsInventory().contains(bought));
        // Gold moves both ways: the hero gains the sell price and the shop loses the same amount.
        assertEquals(10000 - boat.getBuyPrice() + bought.getSellPrice(), hero.getGold());
        assertEquals(shopGold - bought.getSellPrice(), shop.getGold());
    }

    @Test
    public void shopRefusesWhatCannotBePaidCarriedOrBought() {
        Shop shop = city.getShop();
        Item first = null;
        for (Item item : shop.getItems()) {
            // Keeps the cheapest item; on a tie the earlier one stays, since only a strictly lower
            // price replaces it.
            first = first == null || item.getBuyPrice() < first.getBuyPrice() ? item : first;
        }
        shop.getItems().clear();
        shop.getItems().add(first);
        // A price one above the gold greys out the item's Buy button; only the Buy tab is live.
        hero.setGold(first.getBuyPrice() - 1);
        device.tap("Shop");
        // With limit -1, split keeps trailing empty parts, so the number of parts minus one is how
        // many times "[Buy]" appears, even at the very end of the text.
        assertEquals(1, device.screen().split("\\[Buy]", -1).length - 1);
        hero.setGold(5000);
        fillInventory();
        // The first Buy opens the Buy tab and the second tries to buy the one item, which the hero
        // can now afford but has no room for.
        device.tap("Buy").tap("Buy");
        assertShows("You don't have enough space");
        assertEquals(5000, hero.getGold());
        assertTrue(shop.getItems().contains(first));
        hero.getItemsInventory().clear();
        hero.checkAddItem(new Armor(game, 1, null, null));
        // With the shop's gold at 0, even one plain Armor is too dear for the shop.
        shop.setGold(0);
        device.tap("Sell").tap("Sell");
        assertShows("The shop doesn't have enough gold");
        assertEquals(1, hero.getItemsInventory().size());
        hero.getItemsInventory().clear();
        // The shop's gold is still 0, but the quest item is refused for what it is, with its own
        // message.
        hero.checkAddItem(ItemGenerator.generateQuestItem(game));
        device.tap("Sell").tap("Sell");
        assertShows("The shop doesn't want that item");
        assertEquals(1, hero.getItemsInventory().size());
    }

    @Test
    public void craftShopSellsARecipe() {
        hero.setGold(100000);
        // The recipe bought is appended to the hero's list, so it sits at index known.
        int known = hero.getCraftsList().size();
        device.tap("Craft shop").tap("Buy").tap("OK");
        assertShows("You bought");
        assertEquals(known + 1, hero.getCraftsList().size());
        Craft recipe = hero.getCraftsList().get(known);
        // The craft shop's list no longer holds the recipe, so each recipe is sold once.
        assertFalse(game.getGame().getCraftshop().getCraftsList().contains(recipe));
        assertEquals(100000 - recipe.getBuyCost(), hero.getGold());
    }

    @Test
    public void skillMasterTeachesASkill() {
        // The skill is read before the visit, so the test knows which skill the master teaches.
        Skill skill = city.getSkillMasterSkill();
        hero.setGold(100000);
        device.tap("Skill master").tap("OK");
        assertShows("You learn");
        assertTrue(hero.getSkills().containsKey(skill.getType()));
        assertEquals(100000 - skill.getSkillMasterCost(), hero.getGold());
    }

    @Test
    public void craftShopAndSkillMasterAskForGoldAndTeachOnce() {
        hero.setGold(0);
        int known = hero.getCraftsList().size();
        device.tap("Craft shop").tap("Buy").tap("OK");
        assertShows("You don't have enough gold");
        assertEquals(known, hero.getCraftsList().size());
        // The game's Back button leaves the craft shop before the skill master is opened.
        device.tap("Back").tap("Skill master").tap("OK");
        assertShows("You don't have enough gold");
        Skill skill = city.getSkillMasterSkill();
        assertFalse(hero.getSkills().containsKey(skill.getType()));
        hero.setGold(100000);
        // Two visits in a row: the second finds the skill already known and charges nothing, so
        // the cost is paid only once.
        device.tap("Skill master").tap("OK").tap("Skill master").tap("OK");
        assertShows("You already know the skill");
        assertEquals(100000 - skill.getSkillMasterCost(), hero.getGold());
    }

    @Test
    public void bankKeepsGoldRefusesWordsAndCutsToWhatIsHeld() {
        // The text goes into the bank's amount field before the button is tapped; a word is
        // refused and no gold moves.
        device.tap("Bank").type("abc").tap("Deposit");
        assertShows("Enter a valid amount");
        assertEquals(1000, hero.getGold());
        // 5000 is more than the 1000 held, and the deposit is cut to 1000 rather than refused.
        device.type("5000").tap("Deposit");
        assertEquals(0, hero.getGold());
        assertEquals(1000, hero.getBankGold());
        // Withdrawing 300 of the 1000 in the bank leaves 300 held and 700 banked.
        device.type("300#2").tap("Withdraw");
        assertEquals(300, hero.getGold());
        assertEquals(700, hero.getBankGold());
        // 9999 is cut to the 700 left: 300 + 700 = 1000 held and 0 banked; Leave the bank then
        // closes the bank.
        device.type("9999#2").tap("Withdraw").tap("Leave the bank");
        assertEquals(1000, hero.getGold());
        assertEquals(0, hero.getBankGold());
    }
}
