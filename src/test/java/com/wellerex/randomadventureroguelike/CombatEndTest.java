/*
 * Robolectric tests that play a fight to its end through the on-screen buttons, then check the
 * game model and the text shown. Each test starts a new Miner game through fight, which puts a
 * fresh monster on the hero's square and opens the combat, so the fields are only valid after that
 * call. Tests then change the monster or the player, tap combat buttons and compare gold,
 * experience, inventory, collections and screen text.
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.data.MonsterCollectionData;
import com.wellerex.randomadventureroguelike.game.Experience;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.generators.PetGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The end of a combat — the monster killed, a level gained, the hero dead. */
@RunWith(RobolectricTestRunner.class)
public class CombatEndTest {

    /**
     * Filled in by fight; each test calls it before reading any of these.
     */
    private Device device;
    private Game game;
    private Player player;
    private Monster monster;

    /** Starts a game, puts a Lesser Rat on the hero's square and opens the combat with it. */
    private void fight(Device started, int monsterHealth) {
        device = started;
        game = device.activity(GameActivity.class).getGame();
        player = game.getPlayer();
        // Built from monster id "1" on the current location and island; the assertions expect it
        // to be shown as Lesser Rat (1).
        monster = MonsterGenerator.generateMonsterById(game, game.getLocation(), "1", player.getIsland(), false);
        // With 1 health a single hit ends the fight; 100 keeps the monster alive for the death
        // test.
        monster.setHealth(monsterHealth);
        game.getLocation().setMonster(monster);
        // Journey shows the location's options, which include the attack option named after the
        // monster.
        device.tap("Journey").tap("Attack " + monster.getName());
    }

    /** A monster strong enough to kill a hero left with 1 health in one hit. */
    private void makeDeadly() {
        monster.setAttack(100);
        monster.setLevel(30);
        player.getPlayerStats().setHealth(1);
    }

    @Test
    public void killingTheMonsterGivesGoldExperienceAndItsDrop() {
        fight(Device.newGame("Miner"), 1);
        Item drop = ItemGenerator.generatePotion(device.activity(), PotionType.HEAL);
        monster.setItemDropped(drop);
        // Read before the kill so the later check measures only the gold the monster gave.
        long gold = player.getGold();

        device.tap("Attack");
        assertTrue(device.screen(), device.shows("Victory!") && device.shows("Lesser Rat (1) dropped 5 Gold!")
                && device.shows("dropped Heal Potion"));
        device.tap("OK");
        assertEquals(gold + monster.getGoldGiven(), player.getGold());
        // Compared with the monster's experience alone, so the test relies on a new hero starting
        // with no total experience.
        assertEquals(monster.getExperienceGiven(), player.getPlayerStats().getTotalExperience());
        assertEquals(1, player.getMonstersKilled());
        assertTrue(player.getItemsInventory().contains(drop));
        assertTrue(device.screen(), device.shows("There's the corpse of a Lesser Rat") && device.shows("[Butcher Lesser Rat]"));
        // Index 0 is taken to be this monster's entry in the collection.
        MonsterCollectionData collected = device.activity(GameActivity.class).getRARSystem().getGameCollections().getMonsterCollectionDatas()[0];
        assertTrue(collected.isKilled());
        assertEquals(1, collected.getQuantityKilled());
    }

    @Test
    public void aBossAlsoLeavesAnOrbAndCountsForTheIsland() {
        fight(Device.newGame("Miner"), 1);
        monster.setBoss(true);
        monster.setItemDropped(ItemGenerator.generatePotion(device.activity(), PotionType.HEAL));
        // Counted before the kill so the check below sees exactly one more.
        int bosses = player.getIsland().getCompletedBoss();

        device.tap("Attack");
        assertTrue(device.shows("An orb fell down!"));
        device.tap("OK");
        assertTrue(device.screen(), device.shows("There's an Orb here."));
        assertEquals(bosses + 1, player.getIsland().getCompletedBoss());
        // The orb does not go to the inventory; it lies among the location's transient items.
        assertTrue(player.getLocation().getTransientItems().stream().anyMatch(i -> i.getType() == ItemType.ORB));
    }

    @Test
    public void aKillByThePetGivesThePetExperience() {
        fight(Device.newGame("Miner"), 1);
        Pet pet = PetGenerator.generatePet(game.getMonstersData().get(0));
        // One energy is enough for one pet attack, which kills the 1-health monster.
        pet.setEnergy(1);
        player.setActivePet(pet);

        device.tap("Pet attack").tap("OK");
        assertTrue(pet.getTotalExperience() > 0);
        assertEquals(1, player.getMonstersKilled());
    }

    @Test
    public void aDropThatDoesNotFitIsLeftOnTheGround() {
        fight(Device.newGame("Miner"), 1);
        // Adds weapons until the inventory reports full, so the drop has no room.
        while (!player.isInventoryFull()) {
            player.getItemsInventory().add(ItemGenerator.generateRandomWeapon(device.activity(), 1));
        }
        Item drop = ItemGenerator.generateRandomWeapon(device.activity(), 1);
        monster.setItemDropped(drop);

        device.tap("Attack").tap("OK");
        assertTrue(device.screen(), device.shows("Not enough space") && device.shows("[Pick up]"));
        assertFalse(player.getItemsInventory().contains(drop));
        assertTrue(player.getLocation().getTransientItems().contains(drop));
    }

    @Test
    public void enoughExperienceRaisesTheLevelAndTheChosenAttribute() {
        fight(Device.newGame("Miner"), 1);
        // One below the amount needed at level 1, so the kill's experience crosses the threshold;
        // e.g. if 10 were needed, the hero would hold 9.
        player.getPlayerStats().setExperience(Experience.getExpNeededByLevel(1) - 1);
        int defense = player.getBaseDefense();
        int attack = player.getBaseAttack();

        device.tap("Attack").tap("OK");
        // The level-up choice shows each attribute with its current value, here the base defense
        // read before the fight.
        assertTrue(device.screen(), device.shows("Level up") && device.shows("[Defense (" + defense + ")]"));
        device.tap("Defense");
        assertEquals(2, player.getLevel());
        assertEquals(defense + 1, player.getBaseDefense());
        assertEquals(attack, player.getBaseAttack());
        // The test expects the experience counter to read 0 after the level-up.
        assertEquals(0, player.getPlayerStats().getExperience());
        assertTrue(device.shows("Level: 2"));
    }

    @Test
    public void aDeadHeroSeesTheDeadScreen() {
        // 100 health keeps the monster alive through the turn, so only its hit matters.
        fight(Device.newGame("Miner"), 100);
        makeDeadly();

        // Defend spends the turn without hurting the monster, letting its attack land on the
        // 1-health hero.
        device.tap("Defend");
        assertTrue(device.screen(), device.shows("You are dead") && device.shows("Hero was killed by Lesser Rat"));
        device.tap("OK");
        assertTrue(device.screen(), device.shows("[Restart]") && device.shows("Monsters killed: 0"));
        // Once the hero is dead, none of the exploring buttons may remain.
        assertFalse(device.shows("[Wait]") || device.shows("[Actions]") || device.shows("[Use skills]"));
    }
}
