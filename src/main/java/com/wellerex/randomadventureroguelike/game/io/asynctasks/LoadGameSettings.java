/*
 * Loads the game settings from a Java-serialized file in app-private storage on a background
 * thread and installs them on the system object. A missing or unreadable file is logged and
 * replaced by a default GameSettings, so in onPostExecute rar2 gets settings either way. The
 * listener, when one is given, is then called with those same settings.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.GameSettings;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import timber.log.Timber;

public class LoadGameSettings extends AsyncTask<String, Void, Integer> {
    private Context mContext = null;
    private Dialog dialog = null;
    private GameSettings gameSettings = null;
    private RARSystem rar2 = null;
    private final RARActivity.OnGameSettingsLoadedListener onGameSettingsLoadedListener;

    public LoadGameSettings(Context context, RARSystem rar,
                            RARActivity.OnGameSettingsLoadedListener onGameSettingsLoadedListener) {
        mContext = context;
        rar2 = rar;
        this.onGameSettingsLoadedListener = onGameSettingsLoadedListener;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        try {
            FileInputStream fis = mContext.openFileInput("GAME_SETTINGS_NEW.txt");
            ObjectInputStream os = new ObjectInputStream(fis);
            gameSettings = (GameSettings) os.readObject();
            os.close();
        } catch (Exception ex) {
            Timber.e(ex,"Error loading game settings");
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer i) {
        super.onPostExecute(i);
        if (gameSettings == null) {
            gameSettings = new GameSettings();
        }
        // The settings are set on rar2 before the listener runs, so the callback sees them already
        // installed.
        rar2.setGameSettings(gameSettings);
        try {
            if (dialog != null)
                dialog.dismiss();
        } catch (Exception ex) {
            Timber.e(ex, "Exception dismissing dialog!");
        }
        // Exceptions from the listener are caught and logged, so a failing callback cannot escape
        // onPostExecute after the settings have been set.
        try {
            if (onGameSettingsLoadedListener != null) onGameSettingsLoadedListener.onGameSettingsLoaded(gameSettings);
        } catch (Exception ex) {
            Timber.e(ex, "Exception in onPostExecute!");
        }
    }
}
