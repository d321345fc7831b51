/*
 * Robolectric tests that drive the app through a Device helper, which launches it, taps by visible
 * text, types, goes back, rotates, and reports what is shown or which activity is on top. Each tap
 * returns the Device, so a whole path through menus and dialogs reads as one chain. Tests check
 * both screen text and the game model reached through getGame(), and some set model values
 * directly (health, gold, a placed monster) to reach a state quickly. Data saved during a test,
 * such as the accepted notice or a saved game, carries over to later launches in the same test.
 */
package com.wellerex.randomadventureroguelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.wellerex.randomadventureroguelike.android.activity.CemeteryActivity;
import com.wellerex.randomadventureroguelike.android.activity.CollectionsActivity;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The menu and what starts from it: the notice, a new game (overwrite prompt, name, points,
 * profession), collections, cemetery, rate, share and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Launches the app and accepts the update notice, so the menu is on screen for tests that are
     * not about the notice itself.
     */
    private static Device toMenu() {
        Device device = new Device().launch();
        device.tap("OK!");
        return device;
    }

    /** The menu's buttons, the loaded data, and the notice that stays away once accepted. */
    @Test
    public void startShowsTheMenuAndTheNoticeOnce() {
        Device device = new Device().launch();
        assertTrue(device.shows("The game was updated"));
        // The notice must be accepted with its button, so the prompter activity is still on top
        // after back.
        device.back();
        assertTrue("Back does not dismiss the notice", device.activity() instanceof PrompterBaseActivity);
        device.tap("OK!");
        MenuActivity menu = device.activity(MenuActivity.class);
        for (String button : new String[]{"[New game]", "Continue", "[Collections]", "[Cemetery]", "[Rate]",
                "[Share the game]", "[Exit]"}) {
            assertTrue(button, device.shows(button));
        }
        // A fresh install has no save, so Continue is shown but disabled.
        assertFalse("no save, so no Continue", menu.findViewById(R.id.titleContinueButton).isEnabled());
        RARSystem system = menu.getRARSystem();
        assertTrue(system.getGameSettings(null).isMusicEnabled());

        // A second launch in the same test finds the notice already accepted and opens straight on
        // the menu.
        device = new Device().launch();
        assertTrue("the notice stays away", device.activity() instanceof MenuActivity);
    }

    /** Without ads the banner stays hidden and the remove-ads button stays gone. */
    @Test
    public void bannerStaysHiddenWithoutAds() {
        MenuActivity menu = toMenu().activity(MenuActivity.class);
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.removeAdsButton).getVisibility());
    }

    /** With a save, New game asks first; Cancel keeps the save, OK starts over. */
    @Test
    public void newGameOverASaveAsksFirst() {
        Device device = Device.newGame("Miner");
        // Saving and exiting leaves a save, which the menu then lists as the hero's name with its
        // level.
        device.tap("Menu").tap("Save and exit").tap("Yes");
        assertTrue(device.shows("Hero (1)"));
        device.tap("New game");
        assertTrue(device.shows("Do you really want to start a new game?"));
        // Cancel goes back to the menu without touching the save.
        device.tap("Cancel");
        assertTrue(device.activity() instanceof MenuActivity);
        assertTrue(device.shows("Hero (1)"));
        // OK overwrites the save and starts the new-game flow in the game screen.
        device.tap("New game").tap("OK");
        assertTrue(device.activity() instanceof GameActivity);
        assertTrue("the last name comes filled in", device.shows("edit: [Hero]"));
    }

    /** An emptied name gets the default; difficulty and permadeath reach the hero. */
    @Test
    public void nameDifficultyAndPermadeathReachTheHero() {
        // The chain empties the name, picks Difficult and Permadeath, confirms, spends the points
        // with Randomize, confirms, picks Miner and closes the prophet's dialog.
        Device device = toMenu().tap("New game").type("").tap("Difficult").tap("Permadeath").tap("OK")
                .tap("Randomize").tap("OK").tap("Miner").tap("OK");
        Player player = device.activity(GameActivity.class).getGame().getPlayer();
        // The emptied name falls back to the default, so the name must contain Hero between '>'
        // and '<'.
        assertTrue(player.getName(), player.getName().contains(">Hero<"));
        // Difficult is stored as difficulty 1.
        assertEquals(1, player.getDifficulty());
        assertTrue(player.isPermadeath());
        assertTrue(device.tap("Status").shows("[DIFFICULT]"));
    }

    /** +, - and Randomize spend the four points; OK waits until all are spent. */
    @Test
    public void initialPointsMustAllBeSpent() {
        Device device = toMenu().tap("New game").type("Hero").tap("OK");
        Game game = device.activity(GameActivity.class).getGame();
        // Attack starts at its lowest value, so '-' is refused with a message.
        device.tap("-");
        assertTrue(device.shows("You can't decrease it further"));
        device.tap("+");
        assertEquals(3, game.getStartingAttack());
        // OK with points left only shows a reminder and creates no player.
        device.tap("OK");
        assertTrue(device.shows("3 points remaining"));
        assertNull("the game has not begun", game.getPlayer());
        // Three points remain, so the first three taps raise attack from 3 to 6 and the fourth is
        // refused, leaving 6.
        device.tap("+").tap("+").tap("+").tap("+");
        assertEquals("no points beyond the four", 6, game.getStartingAttack());
        // Randomize spreads all four points again, so none remain; the three stats sum to 10, that
        // is 6 before the points are spent.
        device.tap("Randomize");
        assertEquals(0, game.getRemainingStartingPoints());
        assertEquals(10, game.getStartingAttack() + game.getStartingDefense() + game.getStartingSpeed());
        int attack = game.getStartingAttack();
        device.tap("OK");
        // The player is built from the starting values, so the attack chosen here becomes the base
        // attack.
        assertEquals(attack, game.getPlayer().getBaseAttack());
    }

    /** The chosen profession's tool lands in the inventory, then the prophet's rumour, then the island. */
    @Test
    public void professionGivesItsTool() {
        Device device = toMenu().tap("New game").type("Hero").tap("OK").tap("Randomize").tap("OK");
        // Picking a profession first shows the tool received, then the prophet's message; the
        // island appears only after that dialog is closed.
        device.tap("Fisherman");
        assertTrue(device.shows("You received a Fishing rod!"));
        assertTrue(device.shows("Prophet"));
        device.tap("OK");
        Player player = device.activity(GameActivity.class).getGame().getPlayer();
        boolean hasRod = false;
        for (Item item : player.getInventory().getItemList()) {
            // The loop ORs over the whole inventory, so the rod may sit anywhere in it.
            hasRod |= item instanceof Tool && ((Tool) item).getToolType() == ToolType.FISHING_ROD;
        }
        assertTrue(hasRod);
        assertTrue(device.shows("[North]"));
        assertTrue(device.shows("City [0, 0]"));
    }

    /** A monster met and killed shows in the collections, with its description. */
    @Test
    public void collectionsShowWhatTheHeroMet() {
        Device device = Device.newGame("Miner");
        Game game = device.activity(GameActivity.class).getGame();
        // The rat is built from the first monster entry and given 1 health so a single attack
        // kills it; it is then placed on the current location.
        Monster rat = new Monster(game, 1, game.getMonstersData().get(0), false);
        rat.setHealth(1);
        game.getLocation().setMonster(rat);
        // The attack button is found by the monster's name; the final OK closes the combat result.
        device.tap("Status").tap("Back").tap("Attack " + rat.getName()).tap("Attack").tap("OK");
        device.tap("Menu").tap("Save and exit").tap("Yes").tap("Collections");
        assertTrue(device.activity() instanceof CollectionsActivity);
        // Rotating checks that the list is rebuilt after the configuration change.
        device.rotate();
        assertTrue(device.shows("1. " + rat.getName()));
        // Monsters not yet met are listed with their number but no name.
        assertTrue(device.shows("2. ?????"));
        device.tap(rat.getName());
        assertTrue(device.shows("Times killed: 1"));
        device.back().tap("Fishes");
        // No fish has been caught, so the fish collection shows 0 %.
        assertTrue(device.shows("Fishes - 0 %"));
        device.tap("Back");
        assertTrue(device.activity() instanceof MenuActivity);
    }

    /** A dead hero lies in the cemetery with name, level and gold; the row shows the stats. */
    @Test
    public void cemeteryShowsTheDeadHero() {
        Device device = Device.newGame("Miner");
        Player player = device.activity(GameActivity.class).getGame().getPlayer();
        player.setGold(1234);
        // Health 0 with gold 1234 makes the next turn, Wait, kill the hero; OK closes the death
        // message and Restart goes back to the menu.
        player.setHealth(0);
        device.tap("Wait").tap("OK").tap("Restart").tap("Cemetery");
        assertTrue(device.activity() instanceof CemeteryActivity);
        device.rotate();
        // Each cemetery row shows place, name, level in parentheses and gold in brackets.
        assertTrue(device.shows("1. Hero (1) [1234]"));
        device.tap("Hero (1)");
        assertTrue(device.shows("Gold: 1234"));
        device.back().tap("Back");
        assertTrue(device.activity() instanceof MenuActivity);
    }

    /** Rate opens the store page. */
    @Test
    public void rateOpensTheStore() {
        // The started intent's text is matched too: a VIEW intent on a market: address.
        assertTrue(toMenu().tap("Rate").shows("act=android.intent.action.VIEW dat=market://"));
    }

    /** Without a store app, Rate opens the store's web page instead. */
    @Test
    public void rateFallsBackToTheWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checks on, starting an intent that no activity resolves fails, so the
        // market intent fails here; only the web address is given a fake browser to resolve to.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName())), browser);
        // The failed market intent falls back to the store's http page.
        assertTrue(toMenu().tap("Rate").shows("dat=http://play.google.com/"));
    }

    /** Share opens the chooser with the game's link. */
    @Test
    public void shareOpensTheChooser() {
        // Share starts a chooser intent rather than a single app.
        assertTrue(toMenu().tap("Share the game").shows("act=android.intent.action.CHOOSER"));
    }

    /** Exit closes the app. */
    @Test
    public void exitClosesTheApp() {
        // After Exit no activity is left on top, so activity() returns null.
        assertNull(toMenu().tap("Exit").activity());
    }
}
