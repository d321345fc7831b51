/*
 * Plays movement on the starting island of a new Miner game. calm() clears a square's monster and
 * quest so that arriving or leaving opens no fight or dialog, and putHeroOn() places the hero on a
 * square without tapping a direction. Each test then taps the screen's buttons and checks the
 * hero's Coordinates, turn and hunger counters and the shown text. The city is at (0, 0), where a
 * new game starts, and y grows to the north: North from (0, 0) reaches (0, 1).
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.items.impl.Egg;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Portal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Moving around one island: the four directions, the sea's edge, portal, teleport stone, wait, back. */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    /** A square with nothing on it that attacks or opens a dialog when the hero arrives or leaves. */
    static Location calm(Player player, int x, int y) {
        // The Location is changed in place in the hero's map, so the square the game moves onto is
        // the one cleared here.
        Location location = player.getMap().get(new Coordinates(x, y));
        location.removeMonster();
        location.removeQuest();
        return location;
    }

    static void putHeroOn(Player player, Location location) {
        // Sets both the current and the next location to the same square, directly and with no
        // tap.
        player.setLocation(location);
        player.setNextLocation(location);
    }

    static Coordinates at(Player player) {
        return player.getCoordinates();
    }

    @Test
    public void walkingTheFourWaysShowsEachSquareAndPassesTurns() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Player player = game.getGame().getPlayer();
        calm(player, 0, 0);
        calm(player, 0, 1);
        calm(player, 1, 1);
        calm(player, 1, 0);
        // A lit torch with one turn left goes out on the very next step, so its message and its
        // loss prove that a step passes one turn of item time.
        Torch torch = new Torch(game);
        torch.setActive(true);
        torch.setTurnsLeft(1);
        player.checkAddItem(torch);
        player.checkAddItem(new Egg(ItemType.EGG, "Egg", 0, 100));
        // Reads back the last inventory item, the egg just added, to count its turns after the
        // step.
        Egg egg = (Egg) player.getInventory().getItemList().get(player.getInventory().getItemList().size() - 1);
        int turn = player.getTurn();
        int hunger = player.getHunger();

        device.tap("North");
        assertEquals(new Coordinates(0, 1), at(player));
        assertTrue(device.shows("[0, 1]"));
        // The minimap is plain text: row 3, column 10 holds the hero's "@", and the row below
        // holds the "$" of the city just left, so the rows run from north to south.
        String[] miniMap = game.getMapView().getText().toString().split("\n");
        assertEquals('@', miniMap[3].charAt(10));
        assertEquals("the city lies south of the hero", '$', miniMap[4].charAt(10));
        assertEquals(turn + 1, player.getTurn());
        // Hunger is only checked to rise here; waitingPassesATurnWhereTheHeroStands checks the
        // exact amount.
        assertTrue(player.getHunger() > hunger);
        assertTrue(device.shows("Torch goes out"));
        assertFalse(player.hasItem(ItemType.TORCH));
        // The egg's turn count reads 1 after this one step.
        assertEquals(1, egg.getCurrentTurns());

        device.tap("East");
        assertEquals(new Coordinates(1, 1), at(player));
        device.tap("South");
        assertEquals(new Coordinates(1, 0), at(player));
        device.tap("West");
        assertEquals(new Coordinates(0, 0), at(player));
        assertTrue(device.shows("[0, 0]"));
        // Four direction taps give four turns: each step costs exactly one.
        assertEquals(turn + 4, player.getTurn());
    }

    @Test
    public void theSeaStopsTheHeroUntilBoatAndProphetAllowSailing() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Player player = game.getGame().getPlayer();
        // getHeight() - 1 is the top row, the island's north edge, since y grows to the north;
        // North from there is the sea.
        Location beach = calm(player, 0, player.getIsland().getHeight() - 1);
        putHeroOn(player, beach);

        device.tap("North");
        assertTrue(device.shows("can't cross the sea without a boat"));
        assertEquals(beach.getCoordinates(), at(player));

        // A boat on its own only changes the refusal: the second message sends the hero to the
        // Prophet first.
        player.checkAddItem(new Boat(game));
        device.tap("North");
        assertTrue(device.shows("You should first find the Prophet"));
        assertEquals(beach.getCoordinates(), at(player));

        // With the main quest set to 2 the sailing question comes up; Cancel closes it without the
        // island list and leaves the hero on the beach.
        player.setCurrentMainQuest(2);
        device.tap("North");
        assertTrue(device.shows("Do you want to sail to another island?"));
        device.tap("Cancel");
        assertFalse(device.shows("Choose an island"));
        assertEquals(beach.getCoordinates(), at(player));
    }

    @Test
    public void aPortalTakesTheHeroToItsOtherEndButNotOffTheMap() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Player player = game.getGame().getPlayer();
        Location city = calm(player, 0, 0);
        Location there = calm(player, 2, 2);
        there.setType(LocationType.PLAIN); // no dark cave, where options need a torch
        city.setPortal(new Portal(new Coordinates(2, 2)));
        // updateOptions() runs after the portal is placed by hand, so the Portal button shows on
        // the current screen before it is tapped.
        game.getGame().updateOptions();

        device.tap("Portal");
        assertEquals(new Coordinates(2, 2), at(player));
        // Crossing marks the portal the hero left from, not the one at the far end.
        assertTrue(city.getPortal().isPortalCrossed());

        // A target outside the island is not moved to the nearest edge; the hero stays where they
        // were.
        there.setPortal(new Portal(new Coordinates(99, 99)));
        game.getGame().updateOptions();
        device.tap("Portal");
        assertEquals("a portal into the sea leaves the hero where they are", new Coordinates(2, 2), at(player));
    }

    @Test
    public void aTeleportStoneTakesTheHeroToItsMark() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Player player = game.getGame().getPlayer();
        calm(player, 0, 0);
        putHeroOn(player, calm(player, 1, 1));
        player.checkAddItem(ItemGenerator.generateTeleportStone(game, player.getLocation()));

        // Inventory opens the item list and Use uses the stone, the hero's only item added for
        // this test.
        device.tap("Inventory").tap("Use");
        assertEquals(new Coordinates(0, 0), at(player));
        assertTrue(device.shows("Teleported to [0, 0]"));
        // One teleport uses up the stone.
        assertFalse(player.hasItem(ItemType.TELEPORT_STONE));
    }

    @Test
    public void waitingPassesATurnWhereTheHeroStands() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Player player = game.getGame().getPlayer();
        calm(player, 0, 0);
        int turn = player.getTurn();
        int hunger = player.getHunger();

        device.tap("Wait");
        assertEquals(turn + 1, player.getTurn());
        // One wait raises hunger by exactly 1, a tighter check than the walking test's "more than
        // before".
        assertEquals(hunger + 1, player.getHunger());
        assertEquals(new Coordinates(0, 0), at(player));
        assertTrue(device.shows("[0, 0]"));
    }

    @Test
    public void backAndJourneyReturnToTheSquareWithoutATurn() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Player player = game.getGame().getPlayer();
        int turn = player.getTurn();

        // Map then the game's Back button, and Inventory then Journey, are two ways back to the
        // square; neither costs a turn, and the direction and Wait buttons come back with the
        // square.
        device.tap("Map").tap("Back");
        assertTrue(device.shows("[0, 0]"));
        assertTrue(device.shows("[North]"));
        device.tap("Inventory").tap("Journey");
        assertTrue(device.shows("[0, 0]"));
        assertTrue(device.shows("[Wait]"));
        assertEquals(turn, player.getTurn());
    }
}
