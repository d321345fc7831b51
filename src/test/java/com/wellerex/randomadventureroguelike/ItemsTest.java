/*
 * Robolectric tests that run a new "Miner" game and use each item through its inventory row button
 * (Use, Equip, Wield, Eat, Cook, Drop, Activate, Info), plus egg hatching over a turn and crafting
 * through the Craft skill. bagWith empties the bag, adds the items through the game's own add
 * method and opens the inventory, so each test then taps a button and checks the message, the
 * Player model and whether the item was spent or kept. Refused actions are checked for leaving
 * both equipment and the item in place.
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.CraftGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.items.impl.Coal;
import com.wellerex.randomadventureroguelike.game.items.impl.Egg;
import com.wellerex.randomadventureroguelike.game.items.impl.FireWeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Firecamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/** Using, equipping, eating, cooking, dropping and reading items; eggs hatching; crafting. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ItemsTest {

    /**
     * Fails with the whole screen dump, so a missing text shows what was on screen instead of a
     * bare assertion error.
     */
    private static void assertShows(Device device, String text) {
        if (!device.shows(text)) {
            fail("\"" + text + "\" is not on screen:\n" + device.screen());
        }
    }

    private static GameActivity game(Device device) {
        return device.activity(GameActivity.class);
    }

    private static Player player(Device device) {
        return game(device).getGame().getPlayer();
    }

    /** Empties the bag, puts the given items in it through the game, and opens the inventory. */
    private static Device bagWith(Device device, Item... items) {
        // Clearing first means the bag holds exactly the given items, in the given order, which
        // the "#n" row taps rely on.
        player(device).getInventory().getItemList().clear();
        for (Item item : items) {
            player(device).checkAddItem(item);
        }
        // Returns the device with the inventory open, so a test can chain a row button tap.
        return device.tap("Inventory");
    }

    private static Weapon sword(Device device, int level) {
        // The level parameter lets tests make gear above the hero's level, such as 99, to hit the
        // refusal paths.
        return new Weapon(game(device), level, OreType.values()[0], WeaponType.values()[1]);
    }

    private static Armor helmet(Device device, int level) {
        return new Armor(game(device), level, OreType.values()[0], ArmorType.HEAD);
    }

    @Test
    public void potionHealsAndIsUsedUp() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        // At health 99 the potion heals only 1 to reach 100, though it holds more than 1, so
        // healing is capped at full health.
        player.getPlayerStats().setHealth(99);
        Potion potion = (Potion) ItemGenerator.generatePotion(game(device), PotionType.HEAL);
        assertTrue(potion.getPotionAmount() > 1);
        bagWith(device, potion).tap("Use");
        assertShows(device, "used Heal Potion");
        assertShows(device, "Healed 1!");
        assertEquals(100, player.getHealth());
        // The potion is gone even though part of its amount went unused.
        assertTrue(player.getInventory().getItemList().isEmpty());
    }

    @Test
    public void relicRaisesEveryStatAndWeaponEffectNeedsAWeapon() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        int attack = player.getBaseAttack();
        int speed = player.getBaseSpeed();
        bagWith(device, new Relic(game(device))).tap("Use");
        assertShows(device, "All your stats increased by one");
        assertEquals(attack + 1, player.getBaseAttack());
        assertEquals(speed + 1, player.getBaseSpeed());
        assertFalse(player.hasItem(ItemType.RELIC));

        // An empty placeholder weapon makes the effect item refuse and stay in the bag.
        player.getEquipment().setPrimaryWeapon(Weapon.getEmptyWeapon());
        bagWith(device, new FireWeaponEffectItem(game(device), 5)).tap("Use");
        assertShows(device, "You don't have an equipped weapon");
        assertTrue(player.hasItem(ItemType.FIREEFFECT));
        player.getEquipment().setPrimaryWeapon(sword(device, 1));
        // Use is tapped again without reopening the inventory, which is still open after the
        // refusal.
        device.tap("Use");
        assertShows(device, "You applied the effect to your weapon");
        assertTrue(player.getEquipment().getPrimaryWeapon().getWeaponEffect() != null);
        assertFalse(player.hasItem(ItemType.FIREEFFECT));
    }

    @Test
    public void gemUpgradesAnArmourOnlyOnce() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        player.getEquipment().checkAddArmor(helmet(device, 1));
        // Keys are compared by identity, so each worn armour object keeps its own resistance
        // before the upgrade, whatever Armor's equals does.
        Map<Armor, Integer> resistances = new IdentityHashMap<>();
        for (Armor armor : player.getEquipment().getArmorAsMap().values()) {
            resistances.put(armor, armor.getResistance());
        }
        Gem gem = new Gem(game(device));
        bagWith(device, gem).tap("Use").tap("UPGRADE");
        assertShows(device, "resistance by " + gem.getValue());
        Armor upgraded = null;
        for (Armor armor : resistances.keySet()) {
            // The piece whose upgrade flag is set is the one the first UPGRADE row changed.
            upgraded = armor.isGemUpgraded() ? armor : upgraded;
        }
        assertEquals(resistances.get(upgraded) + gem.getValue(), upgraded.getResistance());
        assertFalse(player.hasItem(ItemType.GEM));
        // The first UPGRADE row again targets the armour already upgraded, so the second gem is
        // refused and stays in the bag.
        bagWith(device, new Gem(game(device))).tap("Use").tap("UPGRADE");
        assertShows(device, "already");
        assertEquals(resistances.get(upgraded) + gem.getValue(), upgraded.getResistance());
        assertTrue(player.hasItem(ItemType.GEM));
    }

    @Test
    public void gemUpgradesTheWeaponAndIsSpent() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        Weapon sword = sword(device, 1);
        player.getEquipment().setPrimaryWeapon(sword);
        int damage = sword.getDamage();
        Gem gem = new Gem(game(device));
        // The worn armour's rows come first, then the weapon's.
        long worn = player.getEquipment().getArmorAsMap().values().stream()
                .filter(armor -> armor.getArmorType() != ArmorType.NONE).count();
        // For example, with one worn helmet the armour rows are Upgrade#1, so the weapon is
        // Upgrade#2.
        bagWith(device, gem).tap("Use").tap("Upgrade#" + (worn + 1));
        assertShows(device, "attack by " + gem.getValue());
        assertEquals(damage + gem.getValue(), sword.getDamage());
        assertFalse(player.hasItem(ItemType.GEM));
        assertFalse("the spent gem's row is gone", device.shows("[Use]"));
    }

    @Test
    public void treasureMapMarksAnXOnlyOnItsOwnIsland() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        Coordinates spot = new Coordinates(1, 0);
        Location location = player.getIsland().getIslandMap().get(spot);
        // A map made for a different island id is refused and kept.
        bagWith(device, new TreasureMap(ItemType.TREASURE_MAP, "Treasure map", spot, "another island", 1)).tap("Use");
        assertShows(device, "not from this island");
        assertTrue(player.hasItem(ItemType.TREASURE_MAP));
        bagWith(device, new TreasureMap(ItemType.TREASURE_MAP, "Treasure map", spot, player.getIslandId(), 1)).tap("Use");
        assertShows(device, "marked an X");
        assertTrue(location.isXSpot());
        assertFalse(player.hasItem(ItemType.TREASURE_MAP));
    }

    @Test
    public void equipSwapsArmourAndBackpackAndRefusesTooHighArmour() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        // The old head piece is kept to check that a refused level 99 helmet leaves the slot
        // untouched.
        Armor old = player.getEquipment().getArmorAsMap().get(ArmorType.HEAD);
        bagWith(device, helmet(device, 99)).tap("Equip");
        assertShows(device, "This armor is of a higher level than you");
        assertSame(old, player.getEquipment().getArmorAsMap().get(ArmorType.HEAD));
        Armor helmet = helmet(device, 1);
        bagWith(device, helmet).tap("Equip");
        assertShows(device, "You equipped");
        assertEquals(helmet, player.getEquipment().getArmorAsMap().get(ArmorType.HEAD));
        // Equipping puts the old piece in the bag unless the slot held the NONE placeholder, so
        // the bag holds 0 or 1 items.
        assertEquals(old.getArmorType() == ArmorType.NONE ? 0 : 1, player.getInventory().getItemList().size());

        int room = player.getMaxItems();
        Backpack backpack = new Backpack(game(device), 1);
        bagWith(device, backpack).tap("Equip");
        // A worn backpack raises capacity by its size and leaves the bag, so the bag ends up
        // empty.
        assertEquals(room + backpack.getSize(), player.getMaxItems());
        assertTrue(player.getInventory().getItemList().isEmpty());
    }

    @Test
    public void wieldSwapsWeaponsAndRefusesTooHighOnes() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        Weapon first = sword(device, 1);
        bagWith(device, first).tap("Wield");
        assertShows(device, "You are wielding");
        assertEquals(first, player.getEquipment().getPrimaryWeapon());
        Weapon second = sword(device, 1);
        // Wield#2 targets the level 99 sword in the second row, which is refused.
        bagWith(device, second, sword(device, 99)).tap("Wield#2");
        assertShows(device, "This weapon is of a higher level than you");
        assertEquals(first, player.getEquipment().getPrimaryWeapon());
        // Removing the level 99 sword leaves the second sword alone in the bag, so the plain Wield
        // button targets it.
        player.getInventory().getItemList().remove(1);
        device.tap("Inventory").tap("Wield");
        assertEquals(second, player.getEquipment().getPrimaryWeapon());
        // The sword that was wielded goes back into the bag.
        assertEquals(first, player.getInventory().getItemList().get(0));
    }

    @Test
    public void eatingFillsHungerAndUsesTheFood() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        player.getPlayerStats().setHunger(90);
        Food food = new Food(game(device));
        // Damage 0 marks this food as harmless, so eating it changes only hunger.
        food.setDamageDone(0);
        bagWith(device, food).tap("Eat");
        // Hunger drops by the food's fill and does not go below 0: from 90, a fill of 30 leaves
        // 60, and a fill of 100 leaves 0.
        assertEquals(Math.max(0, 90 - food.getHungerFill()), player.getPlayerStats().getHunger());
        assertTrue(player.getInventory().getItemList().isEmpty());
    }

    @Test
    public void cookingRawFoodNeedsAFireCampAndMakesItHarmless() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        Food food = new Food(game(device));
        // Damage above 0 makes the food raw, yet no Cook button appears without a fire camp on the
        // hero's square.
        food.setDamageDone(5);
        bagWith(device, food);
        assertFalse(device.shows("[Cook]"));
        player.getLocation().setFirecamp(new Firecamp(3));
        device.tap("Inventory").tap("Cook");
        assertShows(device, "You cooked");
        Food cooked = (Food) player.getItemByType(ItemType.FOOD);
        assertTrue(cooked.isCooked());
        assertEquals(0, cooked.getDamageDone());
        // Once cooked, the food offers no Cook button.
        assertFalse(device.shows("[Cook]"));
    }

    @Test
    public void dropLeavesTheItemOnTheGround() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        Relic relic = new Relic(game(device));
        bagWith(device, relic).tap("Drop");
        assertShows(device, "Dropped Relic");
        assertTrue(player.getInventory().getItemList().isEmpty());
        assertTrue(player.getLocation().getItems().contains(relic));
    }

    @Test
    public void torchTurnsOnAndOff() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        Torch torch = new Torch(game(device));
        // Ten turns left, so the torch has fuel to be switched on.
        torch.setTurnsLeft(10);
        bagWith(device, torch).tap("Activate");
        assertShows(device, "Using Torch");
        Torch carried = (Torch) player.getItemByType(ItemType.TORCH);
        assertTrue(carried.isActive());
        assertTrue(player.isTorchActive());
        device.tap("Inventory").tap("Deactivate");
        assertShows(device, "You stopped using Torch");
        assertFalse(carried.isActive());
    }

    @Test
    public void infoShowsTheItemAndOkGoesBack() {
        Device device = Device.newGame("Miner");
        List<Throwable> swallowed = new ArrayList<>();
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (t != null) {
                    swallowed.add(t);
                }
            }
        });
        try {
            bagWith(device, new Relic(game(device))).tap("Info");
            assertShows(device, "An old relic.");
            device.tap("OK");
            assertFalse(device.shows("An old relic."));
            assertTrue(device.activity() instanceof GameActivity);
            assertEquals(List.of(), swallowed);
        } finally {
            // The tree is removed in finally, so it does not keep recording into later tests.
            Timber.uprootAll();
        }
    }

    @Test
    public void eggHatchesIntoOneNamedPet() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        bagWith(device, new Egg(ItemType.EGG, "Egg", 1, 1));
        // Wait passes a turn, which is when a carried egg hatches.
        device.tap("Journey").tap("Wait");
        assertShows(device, "The egg opened!");
        device.tap("OK");
        device.type("Rex").tap("OK");
        assertEquals("Rex", player.getActivePet().getName());
        // The hatched pet becomes the active pet directly and is not added to the pet list.
        assertTrue(player.getPetList().isEmpty());
        assertFalse(player.hasItem(ItemType.EGG));
        device.tap("Pets");
        assertShows(device, "[Active] Rex");
    }

    @Test
    public void craftingTakesTheChosenIngredientsAndGivesTheItem() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        player.addCraft(CraftGenerator.createTorchCraft(game(device)));
        bagWith(device, new Stick(game(device)), new Coal(ItemType.COAL, "Coal"));
        // The first Craft opens the Craft skill and the second starts the torch recipe.
        device.tap("Journey").tap("Use skills").tap("Craft").tap("Craft");
        assertShows(device, "Choose the ingredients");
        device.tap("Stick").tap("Coal").tap("Craft");
        assertShows(device, "Crafting");
        // Crafting takes time, so the device waits before the result message is checked.
        device.waitFor(10);
        assertShows(device, "You crafted");
        device.tap("OK");
        assertTrue(player.hasItem(ItemType.TORCH));
        assertFalse(player.hasItem(ItemType.STICK));
        assertFalse(player.hasItem(ItemType.COAL));
        // A single successful craft raises the recipe's craft level to 2.
        assertEquals(2, player.getCraftsList().get(0).getCraftLevel());
    }

    @Test
    public void craftingRefusesAWrongChoiceAndCancelKeepsTheIngredients() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        player.addCraft(CraftGenerator.createTorchCraft(game(device)));
        bagWith(device, new Stick(game(device)), new Coal(ItemType.COAL, "Coal"));
        device.tap("Journey").tap("Use skills").tap("Craft").tap("Craft");
        // Choosing only the Stick is refused as the wrong ingredients.
        device.tap("Stick").tap("Craft");
        assertShows(device, "You haven't selected the right ingredients");
        device.tap("Craft").tap("Cancel");
        assertTrue(device.activity() instanceof GameActivity);
        // Cancel returns to the game with both ingredients still in the bag and no Torch made.
        assertEquals(2, player.getInventory().getItemList().size());
        assertFalse(player.hasItem(ItemType.TORCH));
        // The stick ticked in the refused choice is not kept for the next: coal alone is refused.
        device.tap("Craft").tap("Coal").tap("Craft");
        // A lone Coal is refused as well, so the bag still holds both items.
        assertEquals(2, player.getInventory().getItemList().size());
    }
}
