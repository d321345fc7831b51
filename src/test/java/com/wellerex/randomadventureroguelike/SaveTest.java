/*
 * Covers saving and resuming by tapping through the game's screens and then reading the running
 * Game, Player, IslandManager or settings behind them. Most tests start from
 * Device.newGame("Miner"), change the hero straight on the model, save with the pause menu, and
 * reload through the title menu's Continue. Because Continue brings back a new Player and Island,
 * every check after a reload has to fetch the game again through game(device) rather than reuse
 * the objects taken before it.
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandManager;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.GameState;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saving and going on: the pause menu, Continue, the options and the islands store.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    /**
     * Reads the Game from the device's current GameActivity; it has to be called again after each
     * Continue, since the resumed hero is a different object, as assertNotSame shows below.
     */
    private static Game game(Device device) {
        return device.activity(GameActivity.class).getGame();
    }

    /** After Save and exit, Continue resumes with the saved hero on the saved island and square. */
    @Test
    public void continueResumesTheSavedGame() {
        // Gold is set after the game has started, so only a save taken afterwards can carry 4321
        // over to the resumed hero.
        Device device = Device.newGame("Miner");
        Player player = game(device).getPlayer();
        player.setGold(4321);
        Island island = player.getIsland();
        String square = player.getCoordinates().toString();
        // Save and exit asks for confirmation; Yes writes the save and returns to the MenuActivity
        // that is checked next.
        device.tap("Menu").tap("Save and exit").tap("Yes");
        assertTrue(device.activity() instanceof MenuActivity);
        device.tap("Continue");
        Player resumed = game(device).getPlayer();
        assertNotSame(player, resumed);
        assertEquals(4321, resumed.getGold());
        assertNotSame("the island comes back from the store", island, resumed.getIsland());
        // The objects differ but the id matches, so the island was rebuilt from stored data rather
        // than kept in memory.
        assertEquals(island.getId(), resumed.getIsland().getId());
        assertEquals(square, resumed.getCoordinates().toString());
        // The city caption and the North button show that Continue opens the game screen itself,
        // not a dialog.
        assertTrue(device.shows("City [0, 0]"));
        assertTrue(device.shows("[North]"));
    }

    /** A game file cut short leaves Continue on the menu instead of crashing. */
    @Test
    public void continueWithAnUnreadableGameStaysOnTheMenu() throws Exception {
        Device device = Device.newGame("Miner");
        device.tap("Menu").tap("Save and exit").tap("Yes");
        // Overwrites the game file in the app's files folder with a lone "{", JSON cut short; the
        // name must match the file the save writes, or Continue would read the real save and this
        // test would check nothing.
        Files.writeString(device.activity().getFileStreamPath("SAVEGAME_NEW_.txt").toPath(), "{");
        device.tap("Continue");
        assertTrue(device.activity() instanceof MenuActivity);
    }

    /** A hero revived after a death without permadeath loses the gold, once. */
    @Test
    public void continueAfterDeathRevivesWithPenalty() {
        Device device = Device.newGame("Miner");
        GameActivity activity = device.activity(GameActivity.class);
        activity.getPreferencesManager().savePermadeathModeActivated(true);
        // Health is set to 0 straight on the model, and Wait passes a turn so the game acts on it;
        // OK, Restart and Continue then lead back into the game.
        activity.getGame().getPlayer().setHealth(0);
        device.tap("Wait").tap("OK").tap("Restart").tap("Continue");
        // A new Miner holds 1000 gold, as VillageTest's bank test checks, so 0 means the whole
        // purse went as the penalty.
        assertEquals(0, game(device).getPlayer().getGold());
        // The dead flag is cleared once the hero is revived, so a later Continue finds no death
        // left to punish.
        assertFalse(device.activity(GameActivity.class).getPreferencesManager().isPlayerDead());
    }

    /** The Back key opens the pause menu; Save keeps playing and writes what Continue later loads. */
    @Test
    public void pauseMenuSaves() {
        Device device = Device.newGame("Miner");
        Player player = game(device).getPlayer();
        player.setGold(777);
        // back() is the device's Back key, not the game's Back button; it opens the pause menu
        // with its Save button.
        device.back().tap("Save");
        assertTrue(device.shows("Save your progress?"));
        device.tap("Yes");
        // Unlike Save and exit, Save keeps the GameActivity and closes the pause menu.
        assertTrue(device.activity() instanceof GameActivity);
        assertFalse(device.shows("Pause"));
        // Gold changed after saving must not reach the file; a newly launched Device reads the
        // save through Continue, so 777 proves the save was taken at Yes.
        player.setGold(1);
        device = new Device().launch().tap("Continue");
        assertEquals(777, game(device).getPlayer().getGold());
    }

    /** Outside exploration the pause menu's save buttons take no taps. */
    @Test
    public void noSavingOutsideExploration() {
        Device device = Device.newGame("Miner");
        // The state is set straight on the Game, with no screen leading to it.
        game(device).setState(GameState.NOT_EXPLORING);
        device.tap("Menu");
        // Square brackets in the screen text mark buttons, as the assertion messages say; Resume
        // keeps its brackets while neither save label is shown as one.
        assertTrue(device.shows("[Resume]"));
        assertFalse("Save is no button now", device.shows("[Save]"));
        assertFalse("nor is Save and exit", device.shows("[Save and exit]"));
    }

    /** The options take effect at once and are kept. */
    @Test
    public void optionsTakeEffectAndAreKept() {
        Device device = Device.newGame("Miner");
        device.tap("Menu").tap("Options");
        // Each tap flips one option; all five end up off, as the checks after the reload expect.
        device.tap("Vibration").tap("Music").tap("Sounds").tap("Buttons on top").tap("Autoloot");
        GameActivity activity = device.activity(GameActivity.class);
        // Buttons on top takes effect at once: the common buttons now hang under topStuffBottom.
        assertSame("buttons at the bottom", activity.findViewById(R.id.topStuffBottom),
                activity.findViewById(R.id.top_common_buttons).getParent());
        // The game's Back button returns from Options to the pause menu; Save and exit, Yes and
        // Continue then make a full save and reload before Options is opened again.
        device.tap("Back").tap("Save and exit").tap("Yes").tap("Continue").tap("Menu").tap("Options");
        assertTrue(device.shows("[ ] Autoloot: off"));
        // No ": on" anywhere on the Options screen means every option came back off.
        assertFalse(device.shows(": on"));

        RARApplication app = (RARApplication) RuntimeEnvironment.getApplication();
        // After being set to null, the RARSystem is asked for again, so the settings read below
        // come from a RARSystem built after the saves, not the one that made them.
        app.setRARSystem(null);
        app.getRARSystem();
        device.settle();
        GameSettings settings = app.getRARSystem().getGameSettings(null);
        assertFalse(settings.isVibrationEnabled());
        assertFalse(settings.isMusicEnabled());
        assertFalse(settings.isSoundEnabled());
        assertFalse(settings.isButtonsTop());
        assertFalse(settings.isAutoloot());
    }

    /**
     * The islands store holds the hero's island, and a death in a game begun with permadeath
     * clears it with the save.
     */
    @Test
    public void permadeathDeletesTheSavedGameAndItsIslands() {
        Device device = new Device().launch();
        if (device.shows("OK!")) {
            device.tap("OK!");
        }
        // Permadeath is picked on the new-game screen, the only way this test gives the hero that
        // mode; the other taps name the hero, randomize and choose the Miner.
        device.tap("New game").type("Hero").tap("Permadeath").tap("OK").tap("Randomize").tap("OK").tap("Miner").tap("OK");
        Player player = game(device).getPlayer();
        assertTrue(player.isPermadeath());
        IslandManager islands = game(device).getIslandManager();
        // A new game stores exactly one island, and looking it up by the hero's island id finds
        // the hero's island, so the store is keyed by that id.
        assertEquals(1, islands.getAllIslandData().size());
        assertEquals(player.getIsland().getName(), islands.getIslandById(player.getIslandId()).getName());
        player.setHealth(0);
        device.tap("Wait").tap("OK").tap("Restart");
        // The IslandManager taken before the death is asked again, and it now holds no island data
        // at all.
        assertTrue(islands.getAllIslandData().isEmpty());
        // With the save gone, the title menu's Continue button is disabled.
        assertFalse(device.activity(MenuActivity.class).findViewById(R.id.titleContinueButton).isEnabled());
    }
}
