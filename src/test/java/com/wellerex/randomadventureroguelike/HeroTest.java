/*
 * Robolectric tests that start a new "Miner" game, drive the hero's screens by tapping on-screen
 * labels through Device, and then check both the screen text and the Player model reached through
 * GameActivity. Each test sets up player state directly (clearing the bag, adding skills, pets,
 * quests or monsters), taps through one view, and asserts on what appeared and what changed. The
 * skill helper sets mana to 100, so every casting check expects mana of 100 minus the skill's
 * cost. Refused actions are checked both for their message and for leaving the model unchanged.
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.QuestType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.generators.PetGenerator;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.Equipment;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.skills.SkillGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The hero's views (status, share, inventory, equipment, skills, pets, quests) and casting skills. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HeroTest {

    /**
     * Fails with the whole screen dump, so a missing text shows what was on screen instead of a
     * bare assertion error.
     */
    private static void assertShows(Device device, String text) {
        if (!device.shows(text)) {
            fail("\"" + text + "\" is not on screen:\n" + device.screen());
        }
    }

    /**
     * The other helpers go through this lookup, so they read the state of the game the device is
     * currently running.
     */
    private static GameActivity game(Device device) {
        return device.activity(GameActivity.class);
    }

    private static Player player(Device device) {
        return game(device).getGame().getPlayer();
    }

    /**
     * Keeps the bag's order, so the sort tests can compare the result against an ordered list.
     */
    private static List<String> names(List<Item> items) {
        List<String> names = new ArrayList<>();
        for (Item item : items) {
            names.add(item.getNormalName());
        }
        return names;
    }

    private static Pet pet(Device device, String name, int level) {
        // Every pet comes from the same monster data entry at index 1, so only the name and level
        // set below tell them apart, and those are what the sort buttons use.
        Pet pet = PetGenerator.generatePet((MonsterData) game(device).getGame().getMonstersData().get(1));
        pet.setName(name);
        pet.setLevel(level);
        return pet;
    }

    /** Gives the hero a skill of the given type and level, and full mana. */
    private static Skill skill(Device device, SkillType type, int level) {
        Skill skill = SkillGenerator.generateSkill(game(device), type);
        skill.setLevel(level);
        player(device).addSkill(skill);
        // Mana is set after the skill is added, and each call resets it, so a test that adds
        // several skills starts every cast from 100.
        player(device).setMana(100);
        return skill;
    }

    @Test
    public void statusShowsTheHeroAndBackLeavesIt() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        device.tap("Status");
        assertShows(device, "Name: Hero");
        // Expected text is built from the model's own values, so these checks hold whatever stats
        // a new Miner starts with.
        assertShows(device, "Gold: " + player.getGold());
        assertShows(device, "Attack: " + player.getAttack());
        device.tap("Back");
        // This text belongs to the view the game opens on, so seeing it again shows that Back
        // returned there.
        assertShows(device, "Your stash is here");
    }

    @Test
    public void shareSendsTheStatusPictureOnceStorageIsAllowed() {
        Device device = Device.newGame("Miner");
        device.tap("Status").tap("Share");
        // The first Share only asks for the storage permission; until Allow is tapped no chooser
        // intent may appear.
        assertShows(device, "WRITE_EXTERNAL_STORAGE");
        assertFalse(device.shows("android.intent.action.CHOOSER"));
        device.tap("Allow");
        // After Allow, the chooser intent carries a PNG content URI, and the picture is written to
        // images/status.png under the cache dir, which must be non-empty.
        assertShows(device, "act=android.intent.action.CHOOSER");
        assertShows(device, "image/png {U(content)}");
        assertTrue(new File(game(device).getCacheDir(), "images/status.png").length() > 0);
    }

    @Test
    public void inventorySortsByNameAndByType() {
        Device device = Device.newGame("Miner");
        GameActivity game = game(device);
        Player player = player(device);
        // The bag is emptied first, so the header count is exactly the three items added here.
        player.getInventory().getItemList().clear();
        player.checkAddItem(new Relic(game));
        player.checkAddItem(new Gem(game));
        player.checkAddItem(new Food(game));
        device.tap("Inventory");
        assertShows(device, "Inventory (3/" + player.getMaxItems() + ")");
        device.tap("Sort A-Z");
        assertEquals(List.of("Food", "Gem", "Relic"), names(player.getInventory().getItemList()));
        device.tap("Sort by type");
        // Sorting by type is not alphabetical: Relic comes before Gem even though G sorts before R
        // by name.
        assertEquals(List.of("Food", "Relic", "Gem"), names(player.getInventory().getItemList()));
    }

    @Test
    public void unequipAndUnwieldPutTheItemsBackInTheBag() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        player.getInventory().getItemList().clear();
        Weapon sword = new Weapon(game(device), 1, OreType.values()[0], WeaponType.values()[1]);
        player.getEquipment().setPrimaryWeapon(sword);
        Armor helmet = new Armor(game(device), 1, OreType.values()[0], ArmorType.HEAD);
        player.getEquipment().checkAddArmor(helmet);
        // The bag is filled to capacity, so the Unwield below has nowhere to put the sword and
        // must be refused.
        while (!player.isInventoryFull()) {
            player.checkAddItem(new Food(game(device)));
        }
        // With no room in the bag the weapon stays wielded.
        device.tap("Equipment").tap("Unwield");
        assertShows(device, "Not enough space");
        assertEquals(sword, player.getEquipment().getPrimaryWeapon());
        // Emptying the bag makes room, so the second Unwield succeeds.
        player.getInventory().getItemList().clear();
        device.tap("Equipment").tap("Unwield");
        assertShows(device, "You unwielded");
        assertEquals(WeaponType.NONE, player.getEquipment().getPrimaryWeapon().getWeaponType());
        // Unequip is tapped without reopening Equipment, because the view is still open after
        // Unwield.
        device.tap("Unequip");
        assertShows(device, "You unequipped");
        assertEquals(ArmorType.NONE, player.getEquipment().getArmorAsMap().get(ArmorType.HEAD).getArmorType());
        // The weapon reaches the bag before the helmet, following the order of the two taps.
        assertEquals(List.of(ItemType.WEAPON, ItemType.ARMOR),
                List.of(player.getInventory().getItemList().get(0).getType(), player.getInventory().getItemList().get(1).getType()));
    }

    @Test
    public void backpackComesOffOnlyWhenTheBagHoldsEverythingWithoutIt() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        // Fresh equipment with only a backpack set, so the Unequip tap acts on the backpack.
        player.setEquipment(new Equipment());
        player.getEquipment().setBackpack(new Backpack(game(device), 1));
        player.getInventory().getItemList().clear();
        int room = player.getInventory().getMaxItems();
        for (int i = 0; i < room; i++) {
            player.checkAddItem(new Food(game(device)));
        }
        device.tap("Equipment").tap("Unequip");
        assertShows(device, "Free 0 inventory slots before you remove the backpack");
        assertTrue(player.getEquipment().getBackpack() != null);
        player.getInventory().getItemList().remove(0);
        device.tap("Equipment").tap("Unequip");
        assertNull(player.getEquipment().getBackpack());
        assertEquals(room, player.getInventory().getItemList().size());
        assertTrue(player.hasItem(ItemType.BACKPACK));
    }

    @Test
    public void skillsViewShowsEachSkillsLevelProgressAndCost() {
        Device device = Device.newGame("Miner");
        Skill vision = skill(device, SkillType.VISION, 2);
        // Progress 3 makes the row read "(3/needed)", using the skill's own next-level threshold.
        vision.increaseProgress(3);
        device.tap("Skills");
        assertShows(device, "Vision - Level 2 (3/" + vision.getNextLevelProgressNeeded() + ") - Cost: " + vision.getCost());
        // Craft is listed at level 1 although this test never adds it, so a new Miner already has
        // that skill.
        assertShows(device, "Craft - Level 1");
    }

    @Test
    public void petsViewSortsAndSetsTheActivePet() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        // Cy is the active pet and Al and Bo sit in the list; the levels 1, 2 and 3 make sorting
        // by level reverse the A-Z order of Al and Bo.
        player.setActivePet(pet(device, "Cy", 1));
        player.getPetList().add(pet(device, "Al", 2));
        player.getPetList().add(pet(device, "Bo", 3));
        device.tap("Pets").tap("Sort A-Z");
        String screen = device.screen();
        assertTrue(screen, screen.indexOf("Al (") < screen.indexOf("Bo (") && screen.indexOf("Bo (") < screen.indexOf("Cy"));
        device.tap("Sort by level");
        screen = device.screen();
        // Sorting by level puts Bo (level 3) before Al (level 2), so higher levels come first.
        assertTrue(screen, screen.indexOf("Bo (") < screen.indexOf("Al ("));
        // The first Set active button belongs to the top row, which is Bo after the level sort.
        device.tap("Set active");
        assertShows(device, "You set Bo as the active pet!");
        assertEquals("Bo", player.getActivePet().getName());
        // The list still holds two pets: Bo left it to become active, so Cy, the old active pet,
        // must have gone back into it.
        assertEquals(2, player.getPetList().size());
        assertShows(device, "[Active] Bo");
        device.tap("Info");
        assertShows(device, "ATTACK");
    }

    @Test
    public void questsViewListsQuestsMerchantsAndDruids() {
        Device device = Device.newGame("Miner");
        GameActivity game = game(device);
        Player player = player(device);
        Coordinates place = new Coordinates(2, 3);
        // The quest and the merchant share the square (2, 3), and the druid is at (1, 1), so each
        // coordinate check below matches one listing.
        player.getQuests().add(new Quest(game, place, player.getIsland(), "Find the lost boot", 100, QuestType.ITEM_FIND));
        Merchant merchant = new Merchant(game, place, "Isle", 1, player.getIslandId());
        player.getMerchantList().add(merchant);
        player.getDruidList().add(new Druid(game, new Coordinates(1, 1), "Isle", player.getIslandId()));
        device.tap("Quests");
        assertShows(device, "1. Find the lost boot");
        assertShows(device, "MERCHANT: ");
        // Places are shown as "[x, y] (island name)".
        assertShows(device, "[2, 3] (Isle)");
        assertShows(device, "DRUID: ");
        assertShows(device, "[1, 1] (Isle)");
    }

    @Test
    public void visionRevealsTheFourNeighboursForItsMana() {
        Device device = Device.newGame("Miner");
        Skill vision = skill(device, SkillType.VISION, 1);
        Player player = player(device);
        Coordinates here = player.getCoordinates();
        // The square north of the hero is at y + 1. It is marked unvisited so that only the cast
        // can make it visited again.
        Location north = player.getIsland().getIslandMap().get(new Coordinates(here.getX(), here.getY() + 1));
        north.setVisited(false);
        device.tap("Use skills").tap("Vision");
        assertTrue(device.screen(), north.isVisited());
        assertEquals(100 - vision.getCost(), player.getMana());
        assertTrue(vision.getProgress() > 0);
    }

    @Test
    public void fireCampNeedsWildGroundAStickAndMana() {
        Device device = Device.newGame("Miner");
        Skill fireCamp = skill(device, SkillType.FIRECAMP, 1);
        Player player = player(device);
        Location location = player.getLocation();
        // The starting square is not a type that allows a fire camp, while FOREST does. The cast
        // is then refused in turn for a missing Stick, for low mana and for an existing camp.
        device.tap("Use skills").tap("Fire camp");
        assertShows(device, "You can't make a fire camp here");
        location.setType(LocationType.FOREST);
        device.tap("Use skills").tap("Fire camp");
        assertShows(device, "You need a Stick");
        player.checkAddItem(new Stick(game(device)));
        // Mana set one below the cost, the smallest shortfall, to hit the mana check.
        player.setMana(fireCamp.getCost() - 1);
        device.tap("Use skills").tap("Fire camp");
        assertShows(device, "Not enough mana");
        player.setMana(100);
        device.tap("Use skills").tap("Fire camp");
        assertTrue(device.screen(), location.isFirecamp());
        // A successful camp uses up the Stick as well as the mana.
        assertFalse(player.hasItem(ItemType.STICK));
        assertEquals(100 - fireCamp.getCost(), player.getMana());
        device.tap("Use skills").tap("Fire camp");
        assertShows(device, "There's already a fire camp here");
    }

    @Test
    public void considerShowsALiveMonstersStats() {
        Device device = Device.newGame("Miner");
        Skill consider = skill(device, SkillType.CONSIDER, 1);
        Player player = player(device);
        device.tap("Use skills").tap("Consider");
        assertShows(device, "There's no live monster around");
        // A cast with no monster around is refused without spending mana.
        assertEquals(100, player.getMana());
        // The monster is generated from a random id and put on the hero's square, so Consider has
        // a target.
        player.getLocation().setMonster(MonsterGenerator.generateMonsterById(game(device).getGame(), player.getLocation(),
                MonsterGenerator.getRandomMonsterId(game(device).getGame()), player.getIsland(), false));
        device.tap("Use skills").tap("Consider");
        assertShows(device, "Considered");
        assertShows(device, player.getLocation().getMonster().getAttack() + " attack");
        assertTrue(player.getLocation().getMonster().isConsidered());
        assertEquals(100 - consider.getCost(), player.getMana());
    }

    @Test
    public void invisibleWeatherAndSenseDangerChangeTheHeroAndTheIsland() {
        Device device = Device.newGame("Miner");
        Player player = player(device);
        Skill invisible = skill(device, SkillType.INVISIBLE, 3);
        device.tap("Use skills").tap("Invisible");
        assertTrue(device.screen(), player.isInvisible());
        assertEquals(100 - invisible.getCost(), player.getMana());
        device.tap("Use skills").tap("Invisible");
        assertShows(device, "You are already invisible");
        // The refused second cast leaves mana where the first cast put it.
        assertEquals(100 - invisible.getCost(), player.getMana());

        Skill weather = skill(device, SkillType.WEATHER, 1);
        int mana = player.getMana();
        device.tap("Use skills").tap("Weather change");
        // The turn that follows may drift the weather back, so the cast is read from its message.
        assertShows(device, "You changed the weather");
        assertEquals(mana - weather.getCost(), player.getMana());

        // Adding this skill resets mana to 100 again, though this part checks only the toggle.
        skill(device, SkillType.SENSE_DANGER, 1);
        device.tap("Use skills").tap("Sense danger");
        assertShows(device, "Activated Sense danger");
        assertTrue(player.isSenseDangerActive());
        device.tap("Use skills").tap("Sense danger");
        // A second cast of Sense danger switches it off again.
        assertFalse(player.isSenseDangerActive());
    }
}
