/*
 * Each test puts a corpse, loose items, a grave or a chest on the hero's square, drives the game
 * through Device taps and checks the hero, the square and the screen. Set-up always runs start
 * with a profession first, then any content, then game.updateOptions so the square's options list
 * the new thing before the first tap. Taps go through text on screen, so each expected button or
 * dialog word must read as tapped.
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Bone;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Chest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Grave;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.skills.Ability;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Butcher and skin a dead monster, pick up what lies here (autoloot as set), a grave
 * (request 24) and a chest (request 13). The corpse, grave, chest or items are put on the hero's
 * square through the game's own content classes; the rest is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class FindsTest extends OnTheSquare {
    /**
     * Builds the generator's monster "1" on this square with the given health and no drop, then
     * refreshes the options. The tests pass 0 to get a corpse to butcher or skin, and a positive
     * health for a monster that still stands.
     */
    private Monster monster(int health) {
        Monster monster = MonsterGenerator.generateMonsterById(game, here, "1", here.getIsland(), false);
        monster.setHealth(health);
        monster.setItemDropped(null);
        here.setMonster(monster);
        game.updateOptions();
        return monster;
    }

    /**
     * Adds Bones until isInventoryFull reports true, so a later pick-up or chest item finds no
     * room.
     */
    private void fillTheBag() {
        while (!player.isInventoryFull()) {
            player.getInventory().getItemList().add(new Bone(activity));
        }
    }

    @Test
    public void butcherTurnsTheCorpseIntoFood() {
        start("Miner");
        Ability butchering = ability(AbilityType.BUTCHER_MONSTER, 60);
        Monster corpse = monster(0);

        // waitFor(4) lets 16 ticks of 250 ms run before the result dialog's OK is tapped.
        device.tap("Butcher").waitFor(4).tap("OK");

        assertNotNull(player.getItemByType(ItemType.FOOD));
        assertTrue(corpse.isChopped());
        // The message argument runs first, so screen() marks toasts read before shows looks.
        // "[Butcher" matches only an enabled tappable Butcher, since a disabled one reads
        // "(Butcher)".
        assertFalse(device.screen(), device.shows("[Butcher"));
        assertEquals(2, butchering.getExperience());
    }

    @Test
    public void skinGivesASkinAndWearsTheKnife() {
        start("Furrier");
        ability(AbilityType.SKIN_MONSTER, 60);
        Tool knife = (Tool) player.getItemByType(ItemType.TOOL);
        assertEquals(ToolType.SKINNING_KNIFE, knife.getToolType());
        int uses = knife.getUsesLeft();
        monster(0);

        device.tap("Skin").waitFor(4).tap("OK");

        assertNotNull(player.getItemByType(ItemType.SKIN));
        assertEquals(uses - 1, knife.getUsesLeft());
        assertFalse(device.screen(), device.shows("[Skin") || device.shows("[Butcher"));
    }

    @Test
    public void aFailedButcherLosesTheCorpse() {
        start("Furrier");
        ability(AbilityType.BUTCHER_MONSTER, 0);
        Monster corpse = monster(0);

        device.tap("Butcher").waitFor(4);
        assertTrue(device.screen(), device.shows("The corpse is lost"));
        device.tap("OK");

        assertNull(player.getItemByType(ItemType.FOOD));
        assertTrue(corpse.isSkinned());
        assertFalse(device.screen(), device.shows("[Skin") || device.shows("[Butcher"));
    }

    @Test
    public void pickUpTakesEachThingLyingHereThenTheOptionGoes() {
        start("Miner");
        here.addItem(new Relic(activity));
        here.addVisibleItem(new Bone(activity));
        game.updateOptions();

        // The second "Pick up" is found again in whichever window is then on top. A view that
        // reads the text exactly beats one that only contains it.
        device.tap("Pick up").tap("Pick up");
        assertNotNull(player.getItemByType(ItemType.RELIC));
        assertTrue(device.screen(), device.shows("Bone"));
        device.tap("Pick up");

        assertNotNull(player.getItemByType(ItemType.BONE));
        assertTrue(here.getItems().isEmpty() && here.getTransientItems().isEmpty());
        assertFalse(device.screen(), device.shows("Pick up"));
    }

    @Test
    public void aFullBagLeavesTheThingLying() {
        start("Miner");
        fillTheBag();
        here.addVisibleItem(new Relic(activity));
        game.updateOptions();

        // With no room, the Relic stays among the square's transient items.
        device.tap("Pick up").tap("Pick up");

        assertTrue(device.screen(), device.shows("Not enough space"));
        assertNull(player.getItemByType(ItemType.RELIC));
        assertEquals(1, here.getTransientItems().size());
    }

    @Test
    public void withAutolootOffTheDropLiesHereToBePickedUp() {
        start("Miner");
        activity.getGameSettings().setAutoloot(false);
        // Health 1 with the drop set after monster() cleared it; the options are refreshed again
        // so Attack sees the drop.
        Monster monster = monster(1);
        monster.setItemDropped(new Relic(activity));
        game.updateOptions();

        // With autoloot off, the dropped Relic goes to the square, not the bag, until picked up.
        device.tap("Attack").tap("Attack");
        assertTrue(device.screen(), device.shows("dropped Relic"));
        device.tap("OK");
        assertNull(player.getItemByType(ItemType.RELIC));

        device.tap("Pick up").tap("Pick up");
        assertNotNull(player.getItemByType(ItemType.RELIC));
    }

    @Test
    public void aGraveGivesUpWhatItHoldsOnce() {
        start("Miner");
        here.setGrave(new Grave("Here lies Ned", new Bone(activity)));
        game.updateOptions();

        device.tap("Grave");
        assertTrue(device.screen(), device.shows("Here lies Ned"));
        device.tap("OK");
        assertTrue(device.screen(), device.shows("in the grave"));
        // The grave's Bone moves to the transient items and the grave's item becomes null, so a
        // second visit adds nothing.
        assertEquals(1, here.getTransientItems().size());
        assertNull(here.getGrave().getItem());

        device.tap("Grave").tap("OK");
        // Still one item: the emptied grave gave nothing on the second visit.
        assertEquals(1, here.getTransientItems().size());
        device.tap("Pick up").tap("Pick up");
        assertNotNull(player.getItemByType(ItemType.BONE));
    }

    @Test
    public void aChestGivesItsGoldAndItemAndIsGone() {
        start("Miner");
        here.setChest(new Chest(150, new Relic(activity)));
        game.updateOptions();
        long gold = player.getGold();

        device.tap("Open chest");
        assertTrue(device.screen(), device.shows("150 Gold"));
        device.tap("Take it");

        assertEquals(gold + 150, player.getGold());
        assertNotNull(player.getItemByType(ItemType.RELIC));
        assertFalse(here.isChest());
        assertFalse(device.screen(), device.shows("Open chest"));
    }

    @Test
    public void aChestWaitsForTheMonsterAndACancelAndFillsNoFullBag() {
        start("Miner");
        here.setChest(new Chest(150, new Relic(activity)));
        Monster guard = monster(100);
        long gold = player.getGold();

        device.tap("Open chest");
        assertTrue(device.screen(), device.shows("Kill the monster first"));
        // back() sends a key down and up to the top window, closing the warning without opening
        // the chest.
        device.back();
        assertTrue(here.isChest());

        // Only the health changes, with no options refresh; "Open chest" was already on screen.
        guard.setHealth(0);
        device.tap("Open chest").tap("Cancel");
        assertEquals(gold, player.getGold());
        assertTrue(here.isChest());

        // With a full bag, Take it adds the gold but leaves the Relic in the chest, so the chest
        // stays on the square.
        fillTheBag();
        device.tap("Open chest").tap("Take it");
        assertTrue(device.screen(), device.shows("Not enough space"));
        assertEquals(gold + 150, player.getGold());
        assertNull(player.getItemByType(ItemType.RELIC));
        // The item that did not fit stays in the chest.
        assertTrue(here.isChest());
        assertNotNull(here.getChest().getItem());
    }
}
