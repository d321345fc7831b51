/*
 * Tests each gathering action through the simulated device. Every test starts a game, sets the
 * hero's ability, places content on the square through the inherited fields, and records the
 * tool's uses, the inventory size or the experience beforehand. It then taps the option, waits for
 * the prompter, and checks both the game model and the screen text. Option checks use the
 * bracketed form "[text]", which Device.describe gives only to views that are clickable and
 * enabled.
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.android.data.FishesCollectionData;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.FishingSpot;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Rock;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Tree;
import com.wellerex.randomadventureroguelike.game.location.content.impl.XSpot;
import com.wellerex.randomadventureroguelike.game.skills.Ability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mine, fish, chop a tree, dig an X spot. Each starts a new game with the profession
 * whose tool the action needs, puts the thing to work on the hero's square and taps the option.
 * Success is a roll per ability level, so a sure success is forced with a very high level (the
 * chance to fail is 0.5^level) and a sure failure with level 0.
 */
@RunWith(RobolectricTestRunner.class)
public class GatheringTest extends OnTheSquare {
    /**
     * Returns the first tool of the type in the inventory, or null when there is none. The
     * worn-out test relies on null to show that the pick is gone. The tests that read uses left
     * need the starting profession to have supplied the tool.
     */
    private Tool tool(ToolType type) {
        for (Item item : player.getInventory().getItemList()) {
            if (item instanceof Tool && ((Tool) item).getToolType() == type) {
                return (Tool) item;
            }
        }
        return null;
    }

    /** Taps the option, lets the timed prompter run out, and taps its OK. */
    private void work(String option) {
        // The square was changed on the model directly, so the options are refreshed before the
        // tap looks for the option's text.
        game.updateOptions();
        // waitFor(4) idles 16 ticks of 250 ms and then settles, which gives the timed prompter
        // time to end.
        device.tap(option).waitFor(4);
        // shows lower-cases both sides and matches any substring of the full screen dump,
        // including texts shown meanwhile and unread toasts. The message prints that dump when the
        // assertion fails.
        assertTrue(device.screen(), device.shows("OK"));
        device.tap("OK");
    }

    @Test
    public void mineGivesAGoodWearsThePickAndTrainsMining() {
        start("Miner");
        Ability mining = ability(AbilityType.MINE, 60);
        here.setRock(new Rock(5, 1));
        int uses = tool(ToolType.PICK).getUsesLeft();
        int goods = player.getInventory().getItemList().size();

        work("Mine");

        // Ore, coal or a gem, whichever the rolls give.
        assertEquals(goods + 1, player.getInventory().getItemList().size());
        // The gained item is read at the old size as an index, which is the end of the list.
        Item last = player.getInventory().getItemList().get(goods);
        assertTrue(last.getType().toString(),
                last.getType() == ItemType.ORE || last.getType() == ItemType.COAL || last.getType() == ItemType.GEM);
        assertEquals(uses - 1, tool(ToolType.PICK).getUsesLeft());
        assertTrue(mining.getExperience() >= 2);
    }

    @Test
    public void fishCatchesAFishAndRecordsItInTheCollection() {
        start("Fisherman");
        Ability fishing = ability(AbilityType.FISH, 60);
        here.setFishingSpot(new FishingSpot(new int[]{1}));
        int uses = tool(ToolType.FISHING_ROD).getUsesLeft();

        work("Fish");

        assertNotNull(player.getItemByType(ItemType.FISH));
        assertEquals(uses - 1, tool(ToolType.FISHING_ROD).getUsesLeft());
        assertEquals(2, fishing.getExperience());
        // The counts are summed over all collection entries, so the check holds whichever fish was
        // caught, and it demands exactly one catch in total.
        int fished = 0;
        for (FishesCollectionData data : activity.getRARSystem().getGameCollections().getFishesCollectionDatas()) {
            fished += data.getAmountFished();
        }
        assertEquals(1, fished);
    }

    @Test
    public void chopGivesWoodAndTheLastChopFellsTheTree() {
        start("Lumberjack");
        Ability chopping = ability(AbilityType.CHOP_TREE, 60);
        // With this tree, one chop is expected to leave the square without a tree.
        here.setTree(new Tree(1));
        int uses = tool(ToolType.AXE).getUsesLeft();

        work("Chop tree");

        assertNotNull(player.getItemByType(ItemType.WOOD));
        assertFalse(here.isTree());
        // The option disappears from the screen along with the tree.
        assertFalse(device.shows("Chop tree"));
        assertEquals(uses - 1, tool(ToolType.AXE).getUsesLeft());
        assertEquals(2, chopping.getExperience());
    }

    @Test
    public void digUncoversTheChestOfTheXSpot() {
        start("Treasure hunter");
        ability(AbilityType.DIG, 60);
        here.setXSpot(new XSpot(new Chest(100, new Relic(activity))));
        int uses = tool(ToolType.SHOVEL).getUsesLeft();

        work("Dig");

        assertFalse(here.isXSpot());
        assertTrue(here.isChest());
        // Once the X spot is dug, its chest's option appears.
        assertTrue(device.screen(), device.shows("Open chest"));
        assertEquals(uses - 1, tool(ToolType.SHOVEL).getUsesLeft());
    }

    @Test
    public void aFailedDigKeepsTheXSpotYetWearsTheShovelAndTeaches() {
        start("Treasure hunter");
        // At level 0 the chance to fail is 0.5^0 = 1, so the dig surely fails.
        Ability digging = ability(AbilityType.DIG, 0);
        here.setXSpot(new XSpot(new Chest(100, null)));
        int uses = tool(ToolType.SHOVEL).getUsesLeft();

        game.updateOptions();
        // The steps of work are done by hand here because this prompt must read "but fails"
        // instead of only offering OK.
        device.tap("Dig").waitFor(4);
        assertTrue(device.screen(), device.shows("but fails"));
        device.tap("OK");

        assertTrue(here.isXSpot());
        assertFalse(here.isChest());
        // Dig is still offered as an enabled button, since the X spot remains.
        assertTrue(device.shows("[Dig]"));
        assertEquals(uses - 1, tool(ToolType.SHOVEL).getUsesLeft());
        assertEquals(2, digging.getExperience());
    }

    @Test
    public void enoughExperienceRaisesTheAbilityWhateverTheRoll() {
        start("Lumberjack");
        Ability chopping = ability(AbilityType.CHOP_TREE, 1);
        // The experience is set two short of the next level, so one chop's 2 points reach it
        // exactly. Level 1 then becomes level 2 with 0 experience left over, and the next
        // threshold is recomputed.
        chopping.setExperience(chopping.getExpToNextLevel() - 2);
        here.setTree(new Tree(5));

        game.updateOptions();
        device.tap("Chop tree");
        // This is checked right after the tap, before the wait, and settle keeps texts that were
        // shown meanwhile.
        assertTrue(device.screen(), device.shows("Level up"));
        device.waitFor(4).tap("OK");

        assertEquals(2, chopping.getLevel());
        assertEquals(0, chopping.getExperience());
        assertEquals(Experience.getAbilityProgressNeeded(chopping), chopping.getExpToNextLevel());
    }

    @Test
    public void aToolWornOutIsGoneAndItsOptionWithIt() {
        start("Miner");
        ability(AbilityType.MINE, 60);
        here.setRock(new Rock(5, 1));
        // A single use is left, so this mine spends the last one.
        tool(ToolType.PICK).setUsesLeft(1);

        work("Mine");

        assertNull(tool(ToolType.PICK));
        // Only the tool goes, and the rock stays on the square.
        assertTrue(here.isRock());
        assertFalse(device.screen(), device.shows("[Mine]"));
    }

    @Test
    public void eachActionIsOfferedOnlyWithItsTool() {
        start("Miner");
        // The inventory is emptied, so no tool is held.
        player.getInventory().getItemList().clear();
        here.setRock(new Rock(5, 1));
        here.setFishingSpot(new FishingSpot(new int[]{1}));
        here.setTree(new Tree(3));
        here.setXSpot(new XSpot(null));
        // A monster with zero health acts as a corpse. Butcher is expected without any tool, while
        // Skin needs one.
        Monster corpse = MonsterGenerator.generateMonsterById(game, here, "1", here.getIsland(), false);
        corpse.setHealth(0);
        here.setMonster(corpse);

        game.updateOptions();
        String bare = device.screen();
        // The prefix "[Butcher " with a trailing space matches an option followed by a name.
        assertTrue(bare, bare.contains("[Butcher "));
        for (String option : new String[]{"[Mine]", "[Fish]", "[Chop tree]", "[Dig]", "[Skin "}) {
            assertFalse(option + "\n" + bare, bare.contains(option));
        }

        // One tool of every type is added, after which all six options must show.
        for (ToolType type : ToolType.values()) {
            player.checkAddItem(ItemGenerator.generateTool(activity, type, 1));
        }
        game.updateOptions();
        String tooled = device.screen();
        for (String option : new String[]{"[Mine]", "[Fish]", "[Chop tree]", "[Dig]", "[Skin ", "[Butcher "}) {
            assertTrue(option + "\n" + tooled, tooled.contains(option));
        }
    }
}
