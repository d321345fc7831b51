/*
 * Declares the operations that game logic calls on its Android screen. These cover prompts and
 * dialogs, showing or hiding panels and buttons, printing the map and location, combat setup,
 * saving, music control and lifecycle steps such as starting or exiting a game. It also exposes
 * shared helpers and state to callers: prompters, image loader, preferences, settings, output
 * views, the current Game, monster data and the player name. Each implementation supplies the
 * behaviour behind every call.
 */
package com.wellerex.randomadventureroguelike.android.mvp;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.PreferencesManager;
import com.wellerex.randomadventureroguelike.android.TCImageLoader;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.android.ui.PrompterTimer;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.options.Option;

import java.util.List;

public interface GameView {

    void promptMapLegend();

    void promptPickUp(Player player);

    void promptStashIncrease();

    void printMiniMap(Player player);

    void setUpCombatOptions(Combat combat);

    void promptSail();

    void updatePlayerViews();

    /**
     * The flag is passed through to the implementation, which decides what updating the kill count
     * means during the save.
     */
    void saveGame(boolean updateKillCount);

    void saveGameCollections();

    void showShop(OptionType shopOptionType);

    void showStash(boolean shouldOpenInventoryOnNotBigEnough);

    void showCraft();

    void showCraftshop();

    void startGame(Game game);

    void startNewGame();

    /**
     * These handlers take a View, which matches the signature Android needs for methods named in a
     * layout's onClick attribute.
     */
    void onStatusClick(View view);

    void onEquipmentClick(View view);

    void onInventoryClick(View view);

    void onPetsClick(View view);

    void onJourneyClick(View view);

    void onSkillsClick(View view);

    void onQuestClick(View view);

    void onUseSkillsClick(View view);

    void onUseActionsClick(View view);

    void onMapClick(View view);

    void onSettingsClick(View view);

    TextView getMapView();

    void showStatus();

    void showEquipment();

    void showInventory();

    void showPets();

    void showSkills();

    void showQuests();

    void showCommonButtons();

    void hideCommonButtons();

    LinearLayout getOptionsButtons();

    void removeOptionsButtons();

    void showDirections();

    void hideDirections();

    /**
     * Takes the option list that the implementation turns into buttons, alongside
     * getOptionsButtons and removeOptionsButtons, which work on the same container.
     */
    void setOptionsButtons(List<Option> options);

    void reprint();


    void clearTVOutput();

    void initGameSettings();

    GameSettings getGameSettings();

    Game getGame();

    /**
     * Pairs an Intent with a request code, in the style of Android's start-for-result calls, so a
     * caller can tell which result came back.
     */
    void open(Intent intent, int requestCode);

    void promptChooseArmorWeaponGem(Gem gem);

    void setButtonsToTop();

    void setButtonsToBottom();

    void promptSubPauseMenu();

    void startGameOverMusic();

    void showChooseIsland();

    void fillIslandNameView();

    void fillLocationView(Location location);

    void clearOutput();

    void showAllViews();

    /**
     * The callback is marked Nullable, so implementations must accept a combat started with no
     * callback.
     */
    void showCombat(Monster monster, boolean isPurge, @Nullable GameActivity.GameActivityResultCallback combatCallback);

    void exitGame();

    void startMusic();

    void stopMusic();

    Prompter getPrompter();

    PrompterTimer getPrompterTimer();

    TCImageLoader getTcImageLoader();

    PreferencesManager getPreferencesManager();

    TextView getTvOutput();

    LinearLayout getTvOutputLayout();

    List<MonsterData> getMonstersData();

    String getPlayerName();

}
