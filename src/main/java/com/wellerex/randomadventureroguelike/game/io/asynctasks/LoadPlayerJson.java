/*
 * Reads the saved player from SAVEPLAYER_NEW_.txt and, for a new game, passes it to
 * MenuActivity.newGame. onPreExecute opens the file on the UI thread and records any
 * FileNotFoundException. doInBackground then either returns 0 at once or reads and parses the JSON
 * with the same Gson setup that SaveGameJson writes with, closing the stream afterwards.
 * onPostExecute does the hand-off.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.LocationContentAdapter;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import timber.log.Timber;

public class LoadPlayerJson extends AsyncTask<String, Void, Integer> {

    RARActivity main;
    FileInputStream fisPlayer;
    private Player player;
    private Exception ex;
    boolean newGame;

    public LoadPlayerJson(RARActivity main, boolean newGame) {
        this.main = main;
        this.newGame = newGame;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // This is set by onPreExecute when the file could not be opened. Returning before the try
        // also skips the finally, whose close would otherwise meet a null stream.
        if(ex != null){
            return 0;
        }
        try {
            final GsonBuilder builder = new GsonBuilder();
            // The adapters must match those used when saving, so LocationContent and Item fields
            // are read back the way they were written.
            final Gson gson = builder
                    .setPrettyPrinting()
                    .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                    .registerTypeAdapter(Item.class, new ItemAdapter())
                    .disableHtmlEscaping()
                    .create();
            player = loadPlayer(gson);
                   return 1;
        } catch (Exception e) {
            Timber.e("Exception loading the gam...", e);
            return 0;
        } finally {
            try {
                fisPlayer.close();
            } catch (IOException e) {
                Timber.e("Error closing fis...", e);
            }
        }
    }

    public Player loadPlayer(Gson gson) throws IOException {

        InputStreamReader isr = new InputStreamReader(fisPlayer, "UTF8");
        BufferedReader fbr = new BufferedReader(isr);
        StringBuilder sb = new StringBuilder();
        String line;
        // readLine drops line breaks, which does not matter for Gson's pretty-printed output. Gson
        // escapes newlines inside strings, so breaks only ever sit between tokens.
        while( (line = fbr.readLine()) != null ){
            sb.append(line);
        }


        return gson.fromJson(sb.toString(), Player.class);
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // The result code is not consulted here. Only a MenuActivity started for a new game
        // receives the player, which is still null if loading failed.
        if(main instanceof MenuActivity && this.newGame){
            ((MenuActivity)main).newGame(player);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            fisPlayer = main.openFileInput("SAVEPLAYER_NEW_.txt");
        } catch (FileNotFoundException e) {
            Timber.e(e, "Error in openFileInput...");
            ex = e;
        }
    }
}
