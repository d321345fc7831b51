/*
 * Robolectric tests that follow islands end to end: sailing from the top row by boat to a stored
 * island or a newly discovered one, the map screen and its legend, and finishing an island by
 * visiting every square. readyToSail and TravelTest's calm and putHeroOn place the hero, and
 * visitAll marks every square so that the next turn completes the island. Known islands live in
 * the game's island manager. Discovering an island of a main type already known replaces the
 * stored one only after the player confirms.
 */
package com.wellerex.randomadventureroguelike;

import static com.wellerex.randomadventureroguelike.TravelTest.calm;
import static com.wellerex.randomadventureroguelike.TravelTest.putHeroOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandData;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.generators.IslandGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Islands as a whole: sailing between them, the map and its legend, and an island explored to the end. */
@RunWith(RobolectricTestRunner.class)
public class IslandTest {

    /** Puts the hero on the island's north shore with a boat of the given uses, ready to sail. */
    private static void readyToSail(GameActivity game, int boatUses) {
        Player player = game.getGame().getPlayer();
        // The hero stands at x 0 on y = height − 1, the top row, since north is y + 1, so the
        // North tap leads off the island into sailing.
        putHeroOn(player, calm(player, 0, player.getIsland().getHeight() - 1));
        // A boatUses of 0 adds no boat.
        if (boatUses > 0) {
            Boat boat = new Boat(game);
            boat.setUsesLeft(boatUses);
            player.checkAddItem(boat);
        }
    }

    private static void visitAll(Island island) {
        for (Location location : island.getIslandMap().getMap()) {
            location.setVisited(true);
        }
    }

    @Test
    public void sailingGoesToAKnownIslandAndWearsTheBoatOut() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Player player = game.getGame().getPlayer();
        // The current island is made SWAMP, so the stored FOREST island is a different, already
        // known type the sailing dialog can offer.
        player.getIsland().setMainLocationType(LocationType.SWAMP);
        Island known = IslandGenerator.generateIslandByType(game.getGame(), false, LocationType.FOREST);
        Location port = known.getIslandMap().get(known.getPortCordinates());
        // The port is cleared of its monster and quest, so arriving shows only the arrival, quest
        // and boat messages.
        port.removeMonster();
        port.removeQuest();
        game.getGame().getIslandManager().addIslandOrUpdate(known);
        player.setCurrentMainQuest(1);
        readyToSail(game, 1);

        device.tap("North").tap("OK");
        assertTrue(device.shows("Forest - " + known.getName()));
        device.tap("Go!");
        assertEquals(known.getId(), player.getIsland().getId());
        assertEquals(known.getPortCordinates(), player.getCoordinates());
        assertTrue(device.shows("You arrived at " + known.getName()));
        assertTrue(device.shows("Now you have to find the Wise"));
        assertEquals(2, player.getCurrentMainQuest());
        // A boat with one use left breaks on this voyage and leaves the bag.
        assertTrue(device.shows("boat broke"));
        assertFalse(player.hasItem(ItemType.BOAT));
        device.tap("OK").tap("OK");

        visitAll(player.getIsland());
        device.tap("Wait");
        // With every square visited, a single Wait turn completes the island the hero sailed to.
        assertEquals("the island sailed to can be completed", 1, player.getIslandsCompleted());

        // A boat always lands on a safe square, and the cottage takes no reserved square.
        for (int i = 0; i < 30; i++) {
            // Thirty random islands sample the generator for the port and cottage rules.
            Island island = IslandGenerator.generateIsland(game.getGame(), false);
            assertTrue(island.getIslandMap().get(island.getPortCordinates()).getType().isSafe());
            assertEquals(LocationType.FISHERMANS_COTTAGE, island.getIslandMap().get(island.getPointsOfInterestMap().get(LocationType.FISHERMANS_COTTAGE)).getType());
        }
    }

    @Test
    public void discoveringAnIslandOfAKnownTypeForgetsTheOldOneOnlyWhenConfirmed() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Player player = game.getGame().getPlayer();
        Island first = player.getIsland();
        first.setMainLocationType(LocationType.FOREST);
        // The current island is FOREST, so a newly discovered island of that type has to displace
        // it, and the game warns first.
        player.setCurrentMainQuest(2);
        readyToSail(game, 3);

        device.tap("North").tap("OK").tap("Discover a new island");
        assertTrue(device.shows("you will forget the current one"));
        // Cancel leaves the hero on the first island.
        device.tap("Cancel");
        assertEquals(first.getId(), player.getIsland().getId());

        device.tap("Discover a new island").tap("OK!");
        Island second = player.getIsland();
        assertNotEquals(first.getId(), second.getId());
        assertTrue(device.shows("You arrived at " + second.getName()));
        List<String> forests = new ArrayList<>();
        for (IslandData data : game.getGame().getIslandManager().getAllIslandData()) {
            if (data.getType().equals(LocationType.FOREST.toString())) {
                forests.add(data.getId());
            }
        }
        // After confirming, the manager holds one FOREST island, the new one, so the old one was
        // forgotten.
        assertEquals(List.of(second.getId()), forests);
    }

    @Test
    public void theMapShowsTheIslandSummaryAndItsLegendOnALongPress() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Island island = game.getGame().getPlayer().getIsland();

        device.tap("Map");
        assertTrue(device.shows(island.getName()));
        assertTrue(device.shows("Boss: 0/" + island.getTotalBoss()));
        assertTrue(device.shows("Merchant quests: 0/" + island.getTotalMerchants()));
        List<String> rows = new ArrayList<>();
        // Only lines starting with "[" are map rows, which skips the summary lines above them.
        for (String line : game.getMapView().getText().toString().split("\n")) {
            if (line.startsWith("[")) {
                rows.add(line);
            }
        }
        assertEquals(25, rows.size());
        // 25 rows with the hero at row 12, column 37 put the hero at the centre; row 0 in the same
        // column is 12 squares north, past the starting island's shore.
        assertEquals("the hero stands at the centre", '@', rows.get(12).charAt(37));
        assertEquals("the sea lies beyond the shore", '~', rows.get(0).charAt(37));

        // A long press on the summary line opens the legend, and Reject closes it.
        device.hold("Boss:");
        assertTrue(device.shows("Map legend"));
        assertTrue(device.shows("Town/Village/City"));
        device.tap("Reject");
        assertFalse(device.shows("Map legend"));
    }

    @Test
    public void exploringTheLastSquareRenamesTheIslandAndGivesARelic() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Player player = game.getGame().getPlayer();
        visitAll(player.getIsland());
        calm(player, 0, 0);
        // With every other square visited, (0, 1) is the only unvisited one, directly north of the
        // hero at (0, 0). Stepping there finishes the island and asks for the name typed as
        // "Isla".
        calm(player, 0, 1).setVisited(false);

        device.tap("North").type("Isla").tap("OK");
        assertEquals("Isla", player.getIsland().getName());
        assertTrue(device.shows("Obtained Relic"));
        assertTrue(player.hasItem(ItemType.RELIC));
        assertEquals(1, player.getIslandsCompleted());
    }

    @Test
    public void anEmptyNameKeepsTheIslandsName() {
        Device device = Device.newGame("Miner");
        GameActivity game = device.activity(GameActivity.class);
        Player player = game.getGame().getPlayer();
        String name = player.getIsland().getName();
        calm(player, 0, 0);
        visitAll(player.getIsland());

        // Wait completes the island, and OK with nothing typed keeps the old name but still gives
        // the Relic.
        device.tap("Wait").tap("OK");
        assertEquals(name, player.getIsland().getName());
        assertTrue(player.hasItem(ItemType.RELIC));
    }
}
