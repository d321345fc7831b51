/*
 * Loads one island from its JSON file JSON_ISLAND<id>.txt and hands it either to a resumed game or
 * to the sailing prompt. The constructor fixes the island id, taking it from the saved game when
 * one is given and from the islandId argument otherwise. onPreExecute shows a non-cancelable
 * loading dialog, and doInBackground reads and parses the file with Gson using custom adapters for
 * LocationContent and Item. onPostExecute closes the dialog, then either links player, island and
 * game and calls main.init, or, with no game, passes the island to promptSailing.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.Prompter;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelikepro.io.jsonadapter.LocationContentAdapter;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LoadIsland extends AsyncTask<String, Void, Integer> {

    private static final String TAG = LoadIsland.class.getSimpleName();

    Island island;
    GameActivity main;
    RAR rar;

    Game game;
    /**
     * Chosen once in the constructor; readIslandJson builds the file name from it.
     */
    int islandId;

    Dialog dialog;

    public LoadIsland(final GameActivity main,
                      final RAR rar,
                      final Game game,
                      final int islandId){

        Log.i(TAG, ">> LoadIsland <<");

        this.main = main;
        this.rar = rar;
        this.game = game;

        // A saved game's own island id wins over the islandId argument, so when resuming a game
        // the passed id is ignored.
        if(game != null){
            Log.i(TAG, "SAVED GAME: " + game);
            Log.i(TAG, "SAVED GAME PLAYER: " + game.getPlayer());
            this.islandId = game.getIslandId();
        } else {
            this.islandId = islandId;
        }

        Log.d(TAG, ">>>> GAME: " + main.getGame());
        Log.i(TAG, ">>>> ISLAND ID: " + this.islandId);
    }

    private void dismissDialog() {
        //dismiss the loading dialog
        try{
            // Any exception, including a NullPointerException when the dialog was never created,
            // is only logged so that onPostExecute can continue.
            if(dialog.isShowing())
                dialog.dismiss();
        } catch (Exception ex) {
            Log.e(TAG, "Exception dismissing dialog!", ex);
        }
    }

    /**
     * Uses the same adapter set and options that SaveIsland serializes with, so the JSON written
     * there is parsed with matching rules here.
     */
    private void jsonStringToIsland(final String jsonString) {
        this.island = new GsonBuilder().setPrettyPrinting()
                .registerTypeAdapter(LocationContent.class,
                        new LocationContentAdapter())
                        .registerTypeAdapter(Item.class,
                                new ItemAdapter())
                                .disableHtmlEscaping()
                                .create()
                                .fromJson(jsonString, Island.class);

        Log.i(TAG, String.format(">> ... island: %s", this.island));

        // If the file held no JSON value, fromJson returns null and this call throws;
        // doInBackground then returns 0 with island left null.
        this.island.reSetIslandToLocations();
    }

    private void loadIsland() throws IOException {
        Log.i(TAG, ">> Loading island...");
        final String json = readIslandJson();
        Log.i(TAG, String.format(">> ... loaded json: %s", json));
        jsonStringToIsland(json);
        Log.i(TAG, "... loaded island!");
    }

    @NonNull
    private String readIslandJson() throws IOException {
        final FileInputStream fis =
                this.main.openFileInput("JSON_ISLAND" + islandId + ".txt");
        final InputStreamReader isr =
                new InputStreamReader(fis, "UTF8");

        final StringBuilder sbuilder = new StringBuilder();
        final BufferedReader jBufferedReader =
                new BufferedReader(isr);

        String jsonString;

        while((jsonString = jBufferedReader.readLine()) != null){
            sbuilder.append(jsonString);
        }

        // Closing the BufferedReader also closes the wrapped InputStreamReader and
        // FileInputStream.
        jBufferedReader.close();

        return sbuilder.toString();
    }

    @Override
    protected Integer doInBackground(final String... params) {
        try{
            // onPostExecute never reads the returned code; it decides what to do by checking game
            // and island instead.
            loadIsland();
        }catch (final Exception e){
            Log.e(TAG, "Exception loading island!!!", e);
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(final Integer result) {
        Log.i(TAG, ">> onPostExecute <<");

        super.onPostExecute(result);

        // Dismissed first so that the dialog closes on success and failure alike.
        dismissDialog();

        Log.d(TAG, ">>>> GAME 2: " + game);

        // With a game, the island is linked both ways, player to island and island to game, before
        // main.init(game) starts play; a null island is only logged.
        if(game != null){
            Log.i(TAG, ">>>> GAME NOT NULL");
            if(island != null) {
                Log.i(TAG, ">>>> ISLAND NOT NULL");
                game.getPlayer().setIsland(island);
                island.setGame(game);
                main.init(game);
            } else {
                Log.i(TAG, ">>>> ISLAND IS NULL");
                Log.i(TAG, "Error loading the island, please, contact the developer!");
            }
        } else {
            // A null game is how SaveIsland requests travel; island may still be null here if
            // loading failed.
            Log.i(TAG, ">>>> game is null, prompt sailing <<<<");
            main.getPrompterTimer().promptSailing(main, island);
        }

        Log.i(TAG, "<< onPostExecute >>");
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();

        //create and show a loading dialog
        dialog = Prompter.createBasicDialog(main,
                main.getString(R.string.text_loading),
                false);
        // Not cancelable, so the user cannot close it while the file is being read.
        dialog.setCancelable(false);
        dialog.show();
    }

}
