/*
 * Writes one GameSettings object to the app-private file GAME_SETTINGS_NEW.txt using Java
 * serialization on an AsyncTask worker thread. It returns 1 on success and 0 if opening, writing
 * or closing fails. The execute() arguments are not used.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.android.GameSettings;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class SaveGameSettings extends AsyncTask<String, Void, Integer> {

	Activity main = null;
	GameSettings gameSettings = null;
	
	public SaveGameSettings(final Activity main, final GameSettings gameSettings){
		this.main = main;
		this.gameSettings = gameSettings;
	}
	
	@Override
	protected Integer doInBackground(final String... arg0) {
		try{
			// MODE_PRIVATE truncates the file, so each run replaces the previous settings rather
			// than appending to them.
			final FileOutputStream fo =
					this.main.openFileOutput("GAME_SETTINGS_NEW.txt", Context.MODE_PRIVATE);
			final ObjectOutputStream obj_out =
					new ObjectOutputStream(fo);
			
			obj_out.writeObject(this.gameSettings);
			
			obj_out.close();
			
		}catch (final Exception e){
			e.printStackTrace();
			return 0;
		}
		return 1;
	}

}
