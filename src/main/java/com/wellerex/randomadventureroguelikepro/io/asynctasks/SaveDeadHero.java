/*
 * Keeps a ranking of up to five dead heroes in files SAVE_DEAD_HEROES_0.txt through
 * SAVE_DEAD_HEROES_4.txt, best first, and inserts the given player where it belongs.
 * doInBackground loads every slot into a list, compareWithCurrentPlayer finds the insertion index,
 * and checkAddPlayer inserts the player there and rewrites the files from that index onward.
 * Heroes are ranked by level, with gold breaking ties.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.game.entities.Player;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SaveDeadHero extends AsyncTask<String, Void, Integer> {

	private static final String TAG = SaveDeadHero.class.getName();
	Activity main;
	Player player;
	
	public SaveDeadHero(final Activity main, final Player player){
		Log.i(TAG, ">> SaveDeadHero <<");
		this.main = main;
		this.player = player;
	}
	
	/**
	 * Inserting at pos shifts later entries right, so each rewritten file receives the hero that
	 * now holds that index and the old fifth entry falls off. Null slots are skipped and their
	 * files left as they were. A pos of 5 means the player did not rank, and nothing is written.
	 */
	private void checkAddPlayer(final List<Player> players, final int pos) throws IOException{
		if(pos < 5){
			players.add(pos, this.player);
			String filename;
			for(int i = pos; i < 5; i++){
				if(players.get(i)!=null){
					Log.i(TAG, "i: " + i);
					filename = "SAVE_DEAD_HEROES_" + i + ".txt";
					final FileOutputStream fo = this.main.openFileOutput(filename, Context.MODE_PRIVATE);
					final ObjectOutputStream objectOutputStream = new ObjectOutputStream(fo);
					objectOutputStream.writeObject(players.get(i));
					objectOutputStream.close();
				}
			}
		}
	}

	/**
	 * Walks from the last slot to the first, moving pos onto each slot that is empty or that the
	 * player ties or beats, and stops at the first higher-ranked hero. Example: levels [10, 8,
	 * empty, empty, empty] and a level 9 player: pos goes 4, 3, 2, 1, then level 10 beats 9, so 1
	 * is returned and the player becomes second. With equal level and equal gold, the new player
	 * is placed ahead.
	 */
	private int compareWithCurrentPlayer(final List<Player> players, int pos) {
		for(int i = 4; i >= 0; i--){
			if(players.get(i)!=null){
				if(player.getLevel() < players.get(i).getLevel())
					return pos;
				if(player.getLevel() == players.get(i).getLevel()){
					if(player.getGold() < players.get(i).getGold())
						return pos;
				}
			}
			pos   = i;
		}
		return pos;
	}

	private void loadPlayerData(final List<Player> players, final int i) throws IOException, ClassNotFoundException {
		final FileInputStream fi = this.main.openFileInput("SAVE_DEAD_HEROES_" + i + ".txt");
		final ObjectInputStream obj_in_stream = new ObjectInputStream(fi);

		final Player loadedPlayer = (Player)obj_in_stream.readObject();
		Log.i(TAG, ">>>> loadedPlayer: " + loadedPlayer);
		players.add(loadedPlayer);
		obj_in_stream.close();
	}
	
	@Override
	protected Integer doInBackground(final String... params) {
		Log.i(TAG, ">> SaveDeadHero - doInBackground <<");

		try{
			final List<Player> players= new ArrayList<Player>(5);
			for(int i = 0; i < 5; i++){
				Log.i(TAG, ">>>> Loading player " + i + "...");
				try{
					loadPlayerData(players, i);
				} catch (final Exception ex) {
					Log.e(TAG, "!!!! Error loading player " + i + "!", ex);
					// A failed read adds null in place of the hero so that each later slot keeps
					// its index.
					players.add(null);
				}
			}
			
			Log.i(TAG, "Current player: " + this.player.toString());
			for(int i = 0; i < 5; i++){
				Log.i(TAG, "Player[" + i + "]: " + players.get(i));
			}
			// 5 is the value returned when the player beats no slot.
			final int pos = compareWithCurrentPlayer(players, 5);
			Log.i(TAG, "Position: " + pos);
			
			checkAddPlayer(players, pos);
			
		}catch (final Exception e){
			Log.e(TAG, "Exception en doInBackground!", e);
			return 0;
		}
		Log.i(TAG, "<< SaveDeadHero - doInBackground >>");
		return 1;
	}
}
