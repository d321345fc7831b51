/*
 * Robolectric tests that enter a fight with a Lesser Rat and play each combat button, checking the
 * screen text and the game model after each tap. setUp starts a new Miner game, places the monster
 * on the hero's square and taps Journey, so every test begins on the location's options;
 * enterCombat then taps the monster's attack option. Tests change the monster, hero, equipment or
 * inventory before entering combat so the fight takes a known course.
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.MonsterAlign;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.generators.PetGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkill;
import com.wellerex.randomadventureroguelike.game.skills.CombatSkillGenerator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Entering a combat and each combat action, played through the combat buttons. */
@RunWith(RobolectricTestRunner.class)
public class CombatTest {

    /**
     * Set in setUp before each test, so every test gets a fresh game.
     */
    private Device device;
    private GameActivity activity;
    private Game game;
    private Player player;
    private Monster monster;

    /** A new game with a Lesser Rat placed on the hero's square, as the island generator places one. */
    @Before
    public void setUp() {
        device = Device.newGame("Miner");
        activity = device.activity(GameActivity.class);
        game = activity.getGame();
        player = game.getPlayer();
        // Generated by id for the current location and island, then set as the location's monster
        // so the attack option names it.
        monster = MonsterGenerator.generateMonsterById(game, game.getLocation(), "1", player.getIsland(), false);
        game.getLocation().setMonster(monster);
        // Leaves the screen on the location's options, where both Wait and the attack option are
        // found.
        device.tap("Journey");
    }

    private void enterCombat() {
        device.tap("Attack " + monster.getName());
    }

    @Test
    public void attackOptionOpensTheCombatScreen() {
        enterCombat();
        // The name with its level, the health bar at full, and every combat button.
        for (String text : new String[]{"Lesser Rat (1)", "bar 100/100", "[Attack]", "[Ring]", "[Pet attack]",
                "[Defend]", "[Potions]", "[Flee]"}) {
            assertTrue(text + "\n" + device.screen(), device.shows(text));
        }
        // Nothing else can replace the combat buttons.
        assertFalse(device.shows("[Wait]") || device.shows("[Actions]") || device.shows("[Use skills]"));
        // Combat runs with the game out of its exploring state.
        assertEquals(GameState.NOT_EXPLORING, game.getState());
        // Opening the combat records the monster as seen in the collections.
        assertTrue(activity.getRARSystem().getGameCollections().isMonsterSeen(monster.getId()));
    }

    @Test
    public void anEvilMonsterAmbushesAWaitingHero() {
        monster.setAlign(MonsterAlign.EVIL);
        // An evil monster attacks on three waits in four.
        for (int i = 0; i < 30 && !device.shows("[Flee]"); i++) {
            // Stops as soon as Flee shows that combat began; 30 waits bound the loop.
            device.tap("Wait");
        }
        assertTrue(device.screen(), device.shows("[Defend]") && device.shows("Lesser Rat (1)"));
    }

    @Test
    public void attackHurtsTheMonsterWhichHitsBack() {
        enterCombat();
        device.tap("Attack");
        assertTrue(monster.getHealth() < 100);
        assertTrue(device.screen(), device.shows("Round 1:") && device.shows("Hero attacks!")
                && device.shows("Lesser Rat bites!"));
        // The bar text follows the monster's remaining health out of 100.
        assertTrue(device.shows("bar " + monster.getHealth() + "/100"));
    }

    @Test
    public void defendingLastsItsTurnsThenEnds() {
        // So much defense keeps the monster's health near full and the fight going for the whole
        // loop.
        monster.setBaseDefense(1000);
        enterCombat();
        device.tap("Defend");
        assertTrue(device.screen(), device.shows("Hero is defending for "));
        // Defending does not hurt the monster.
        assertEquals(100, monster.getHealth());
        // Defending lasts two to four of the monster's attacks, the defend turn's own included;
        // each attack takes 1 health from a monster so hard.
        boolean ended = false;
        // Four taps cover the longest defense; the loop stops at the first end message.
        for (int i = 0; i < 4 && !ended; i++) {
            device.tap("Attack");
            ended = device.shows("Hero is no longer defending!");
        }
        assertTrue(ended);
    }

    @Test
    public void theRingCastsItsSkillUntilNoUseIsLeft() {
        Armor ring = new Armor(activity, 1, OreType.values()[0], ArmorType.RING);
        CombatSkill fireball = CombatSkillGenerator.generateFireballCombatSkill(1, 1);
        // One use, so the second cast must be refused.
        fireball.setUsesLeft(1);
        ring.setCombatSkill(fireball);
        player.getEquipment().setRing(ring);
        enterCombat();

        // Ring then Cast uses the ring's skill, taking its one use.
        device.tap("Ring").tap("Cast");
        assertTrue(device.screen(), device.shows("Hero casts Fireball with its ring!"));
        assertEquals(0, fireball.getUsesLeft());
        assertTrue(monster.getHealth() < 100);

        // Recorded so the refused cast can be shown to do no damage.
        int health = monster.getHealth();
        device.tap("Ring").tap("Cast");
        assertTrue(device.shows("can't use it anymore"));
        assertEquals(health, monster.getHealth());
    }

    @Test
    public void aPotionHealsTheHeroAndIsUsedUp() {
        Potion potion = (Potion) ItemGenerator.generatePotion(activity, PotionType.HEAL);
        potion.setPotionAmount(30);
        // Added through the player's usual inventory check, so it is in the inventory before
        // combat.
        player.checkAddItem(potion);
        // Set to 50 so the heal shows in the health that follows.
        player.getPlayerStats().setHealth(50);
        enterCombat();

        device.tap("Potions").tap("USE");
        assertTrue(device.screen(), device.shows("Hero used Potion!"));
        // 30 healed; the rat's bite takes at most 2.
        assertTrue(player.getHealth() >= 78);
        // The single potion is removed once used.
        assertFalse(player.getItemsInventory().contains(potion));
    }

    @Test
    public void thePetAttacksWhileItHasEnergy() {
        enterCombat();
        // Without an active pet the tap only shows a message.
        device.tap("Pet attack");
        assertTrue(device.shows("you don't have any pet"));
        // No round is played, so the turn was not spent.
        assertFalse(device.shows("Round 1:"));

        Pet pet = PetGenerator.generatePet(game.getMonstersData().get(0));
        // One energy allows exactly one pet attack.
        pet.setEnergy(1);
        player.setActivePet(pet);
        device.tap("Pet attack");
        assertTrue(device.screen(), device.shows("Your Lesser Rat bites! Lesser Rat receives"));
        assertTrue(monster.getHealth() < 100);
        assertEquals(0, pet.getEnergy());

        device.tap("Pet attack");
        assertTrue(device.shows("doesn't have energy left"));
        // The refused attack again starts no round.
        assertFalse(device.shows("Round 2:"));
    }

    @Test
    public void aFastHeroFleesBackToExploring() {
        // The test relies on speed 100 letting the first flee succeed.
        player.getPlayerStats().setBaseSpeed(100);
        enterCombat();
        device.tap("Flee");
        assertTrue(device.screen(), device.shows("You fled!"));
        // Fleeing returns to the location's options with the monster still there.
        assertTrue(device.shows("[Attack Lesser Rat]") && device.shows("[Wait]"));
        assertFalse(device.shows("[Defend]"));
        // The monster was never hit.
        assertEquals(100, monster.getHealth());
    }
}
