/*
 * Saves the running game as three pretty-printed UTF-8 JSON files: the RAR object, the player and
 * the game. All three use one Gson configured with the LocationContent and Item adapters.
 * onPreExecute shows a saving dialog and marks the IOManager as saving, doInBackground writes the
 * files in that order on a worker thread, and onPostExecute clears the saving flag and closes the
 * dialog. The activity returned by ioManager.getMain() must be a GameActivity, because the game is
 * obtained through a cast.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.Prompter;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.io.IOManager;
import com.wellerex.randomadventureroguelikepro.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelikepro.io.jsonadapter.LocationContentAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class SaveGameJson extends AsyncTask<String, Void, Integer> {

	private static final String TAG = SaveGameJson.class.getSimpleName();

	RARActivity main;
	IOManager ioManager;
	Dialog dialog;

	public SaveGameJson(final IOManager ioManager){
		this.ioManager = ioManager;
		// Captured once; all file access and string lookups go through this activity.
		this.main = ioManager.getMain();
	}

	@Override
	protected Integer doInBackground(final String... params) {
		try{

			// If main is not a GameActivity, the ClassCastException is caught below and the task
			// returns 0 with no file written.
			final Game game = ((GameActivity)this.main).getGame();

			final Gson gson = new GsonBuilder().setPrettyPrinting()
					.registerTypeAdapter(LocationContent.class,
							new LocationContentAdapter())
					.registerTypeAdapter(Item.class,
							new ItemAdapter())
					.disableHtmlEscaping()
					.create();

			//	RAR
			FileOutputStream fo = this.main.openFileOutput("SAVERAR_JSON_2.txt", Context.MODE_PRIVATE);
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fo, "UTF-8");
			BufferedWriter jBufferedWriter = new BufferedWriter(outputStreamWriter);
			// Passing RAR.class fixes the declared type Gson serializes against.
			jBufferedWriter.write(gson.toJson(game.getRar(), RAR.class));
			jBufferedWriter.close();

			Log.i(TAG, this.main.getString(R.string.saved_rar));

			//	PLAYER
			fo = this.main.openFileOutput("SAVEPLAYER_JSON_2.txt", Context.MODE_PRIVATE);
			// The files are written one after another, so a failure partway through leaves the
			// earlier files already replaced and the later ones unchanged.
			outputStreamWriter = new OutputStreamWriter(fo, "UTF-8");
			jBufferedWriter = new BufferedWriter(outputStreamWriter);
			jBufferedWriter.write(gson.toJson(game.getPlayer(), Player.class));
			jBufferedWriter.close();

			Log.i(TAG, this.main.getString(R.string.saved_player));

			//	GAME
			fo = this.main.openFileOutput("SAVEGAME_JSON_2.txt", Context.MODE_PRIVATE);
			outputStreamWriter = new OutputStreamWriter(fo, "UTF-8");
			jBufferedWriter = new BufferedWriter(outputStreamWriter);
			jBufferedWriter.write(gson.toJson(game, Game.class));
			jBufferedWriter.close();

			Log.i(TAG, this.main.getString(R.string.saved_game));
		}catch (final Exception e){
			Log.e(TAG, ">> Exception saving game!", e);
			return 0;
		}
		return 1;


	}

	@Override
	protected void onPostExecute(final Integer result) {
		super.onPostExecute(result);
		// Cleared before the dialog is touched, so the flag resets even if closing the dialog
		// throws. result is not checked, so success and failure end the same way.
		this.ioManager.setSavingGame(false);
		try{
			if(this.dialog.isShowing()){
				this.dialog.cancel();
			}
		} catch (final Exception ex) {
			Log.e(TAG, "Exception saving game!", ex);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		//	create and show a saving dialog
		this.dialog = Prompter
				.createBasicDialog(this.main, this.main.getString(R.string.text_saving), false);
		this.dialog.show();
		// Set on the UI thread before the worker starts, so the flag stays true for the whole
		// write.
		this.ioManager.setSavingGame(true);
	}
}
