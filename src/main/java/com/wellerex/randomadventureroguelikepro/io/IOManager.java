/*
 * Most load, save and delete requests of the game are handed to a dedicated task object from the
 * asynctasks package, built with the activity and data it needs and started with execute, so these
 * methods return nothing to the caller. The one direct read is loadUserName, which deserializes
 * the stored player name from the app's private files. Tasks that need an activity get either the
 * field main or an activity passed in by the caller. saveGame also checks the savingGame flag and
 * whether the game activity allows a save before starting its two tasks.
 */
package com.wellerex.randomadventureroguelikepro.io;

import android.app.Activity;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.GameSettings;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.DeleteSaveGame;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.IsContinue;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.LoadCollections;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.LoadGameSettings;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.SaveCollections;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.SaveDeadHero;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.SaveGameJson;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.SaveGameSettings;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.SaveIsland;
import com.wellerex.randomadventureroguelikepro.io.asynctasks.SaveName;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class IOManager {
    private static final String TAG = IOManager.class.getSimpleName();
    RARActivity main;
    /**
     * saveGame only reads this flag and skips the save while it is true; it is changed only
     * through setSavingGame.
     */
    boolean savingGame = false;

    boolean savingCollections = false;

    public IOManager(RARActivity main){
        this.main = main;
    }

    /**
     * Reads one serialized String object from SAVE_USERNAME.txt; any exception, such as a missing
     * file or an object that is not a String, leaves the empty default to be returned.
     */
    public static String loadUserName(Activity activity) {
        ObjectInputStream oisCollections;
        String e = "";
        try {
            FileInputStream fisItemCollection = activity.openFileInput("SAVE_USERNAME.txt");
            oisCollections = new ObjectInputStream(fisItemCollection);
            e = (String) oisCollections.readObject();
            oisCollections.close();
        } catch (Exception ex) {
            // No saved user name: keep the empty default
        }
        return e;
    }

    public void deleteSaveGame(int slot) {
        DeleteSaveGame deleteSaveGame = new DeleteSaveGame(main, slot);
        deleteSaveGame.execute();
    }

    public RARActivity getMain() {
        return main;
    }

    public void isContinueActive(RAR rar) {
        IsContinue isContinue = new IsContinue(main, rar);
        isContinue.execute();
    }

    /**
     * Uses the activity passed in rather than the field main, as loadGameSettings,
     * saveGameCollections, saveGameSettings and saveUsername also do.
     */
    public void loadCollections(RARActivity main, RAR rar) {
        LoadCollections loadCollections = new LoadCollections(main, rar);
        loadCollections.execute();
    }

    public void loadGameSettings(RARActivity main, RAR rar, RARActivity.OnGameSettingsLoadedListener onGameSettingsLoadedListener) {
        LoadGameSettings loadGameSettings = new LoadGameSettings(main, rar, onGameSettingsLoadedListener);
        loadGameSettings.execute();
    }

    public void saveDeadHero(Player hero) {
        SaveDeadHero saver = new SaveDeadHero(main, hero);
        saver.execute();
    }

    /**
     * Precondition: main must be a GameActivity, otherwise the cast below throws
     * ClassCastException. Two tasks are started back to back: one built on this manager for the
     * game itself, one for the player's current island; showMessage and exit reach only the island
     * task.
     */
    public void saveGame(boolean showMessage, boolean exit) {
        Log.i(TAG, "> saveGame <");
        Log.i(TAG, " exit = " + showMessage + " - exitGame = " + exit);
        GameActivity gameActivity = (GameActivity)main;
        // When a save is already flagged or the activity refuses it, the method only logs and
        // starts neither task.
        if (!savingGame && gameActivity.isSaveAllowed()) {
            Log.i(TAG, "Save is allowed :)");

            SaveGameJson saveGameJson = new SaveGameJson(this);
            saveGameJson.execute();

            SaveIsland saveIslandTask = new SaveIsland(gameActivity, gameActivity.getGame().getPlayer().getIsland(), showMessage, false, 0, exit);
            saveIslandTask.execute();
        } else {
            Log.i(TAG, "Save is not allowed or already saving!");
        }
    }

    public void saveGameCollections(RARActivity main, RAR rar) {
        SaveCollections saveCollections = new SaveCollections(main, rar);
        saveCollections.execute();
    }

    public void saveGameSettings(Activity main, GameSettings gameSettings) {
        SaveGameSettings saveGameSettings = new SaveGameSettings(main, gameSettings);
        saveGameSettings.execute();
    }

    public void saveUsername(String username, GameActivity main) {
        SaveName saveName = new SaveName(main, username);
        saveName.execute();
    }

    public void setMain(RARActivity main) {
        this.main = main;
    }

    public void setSavingGame(boolean savingGame) {
        this.savingGame = savingGame;
    }

}
