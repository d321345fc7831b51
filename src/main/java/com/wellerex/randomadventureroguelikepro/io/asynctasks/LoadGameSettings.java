/*
 * Reads the serialized GameSettings from GAME_SETTINGS_NEW.txt and installs it on the RAR
 * instance. onPreExecute shows a loading dialog on the UI thread, doInBackground deserializes the
 * file on a worker thread, and onPostExecute closes the dialog and then calls the listener.
 * Because onPostExecute substitutes default settings whenever nothing was read, a missing or
 * unreadable file still leaves rar with a GameSettings and still fires the listener.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.GameSettings;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.Prompter;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class LoadGameSettings extends AsyncTask<String, Void, Integer> {

	private static final String TAG = LoadGameSettings.class.getName();
	RARActivity main = null;
	Dialog dialog = null;
	GameSettings gameSettings = null;
	RAR rar = null;
	/**
	 * Optional; when it is null, onPostExecute skips the callback.
	 */
	private final RARActivity.OnGameSettingsLoadedListener onGameSettingsLoadedListener;

	public LoadGameSettings(RARActivity main,
	                        RAR rar, RARActivity.OnGameSettingsLoadedListener listener){
		this.main = main;
		this.rar = rar;
		this.onGameSettingsLoadedListener = listener;
	}

	@Override
	protected Integer doInBackground(final String... params) {
		try{
			FileInputStream fiStream = main.openFileInput("GAME_SETTINGS_NEW.txt");
			ObjectInputStream objInStream = new ObjectInputStream(fiStream);

			// On any exception gameSettings keeps its earlier value, null for a fresh task, which
			// onPostExecute replaces with a new default GameSettings.
			gameSettings = (GameSettings)objInStream.readObject();

			objInStream.close();
		} catch (Exception ex) {
			Log.e(TAG, "Error loading game settings", ex);
			return 0;
		}

		return 1;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);

		if(gameSettings == null){
			Log.d(TAG, ">>>> gameSettings was null, creating new one...");
			gameSettings = new GameSettings();
		}

		Log.d(TAG, ">>>> Setting gamesettings to rar...");
		// Set before the listener runs, so the callback sees either the loaded or the default
		// settings.
		rar.setGameSettings(gameSettings);

		try{
			if(dialog != null)
				dialog.dismiss();
		} catch (Exception ex) {
			Log.e(TAG, "Exception dismissing dialog...", ex);
		}

		try{
			if(onGameSettingsLoadedListener != null)
				onGameSettingsLoadedListener.onGameSettingsLoaded();
		} catch (Exception ex) {
			Log.e(TAG, "Exception in onPostExecute!", ex);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// A dialog is created and shown only if none exists yet; onPostExecute dismisses it.
		if(dialog == null){
			dialog = Prompter
					.createBasicDialog(main, "Loading Game Settings...", false);
			dialog.show();
		}
	}
}
