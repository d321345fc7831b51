/*
 * Restores a saved game from three JSON files in app-private storage: the system, the player and
 * the game. onPreExecute shows a loading dialog and opens all three streams on the UI thread,
 * recording a missing file in ex. doInBackground then reads and parses them with Gson, installs
 * the parsed system on the activity and attaches the player to the game. onPostExecute dismisses
 * the dialog and, for a menu caller, acts only when the return value is 1.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.game.Game;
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

public class LoadGameJson extends AsyncTask<String, Void, Integer> {
    /**
     * These streams are opened in onPreExecute and closed by the finally block of doInBackground;
     * all three must be open for a load to succeed.
     */
    FileInputStream fisGame = null, fisPlayer, fisRAR;
    RARActivity main;
    RARSystem rar2;
    /**
     * Set when opening any save file fails. doInBackground checks it first and returns 0 without
     * reading anything.
     */
    Exception ex;
    Dialog dialog;
    /**
     * True to start the loaded game from the menu; false to only show its player's name and level.
     */
    boolean con;
    Game game;

    public LoadGameJson(RARActivity main, RARSystem rar2, boolean con) {
        this.main = main;
        this.rar2 = rar2;
        this.con = con;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        // This early return comes before the try, so the finally block that closes the streams
        // does not run in this case.
        if (ex != null) {
            return 0;
        }
        try {
            Gson gson =  new GsonBuilder().setPrettyPrinting().
                    registerTypeAdapter(LocationContent.class, new LocationContentAdapter()).
                    registerTypeAdapter(Item.class, new ItemAdapter()).disableHtmlEscaping().create();
            InputStreamReader isrRAR = new InputStreamReader(fisRAR, "UTF8");
            BufferedReader brRAR = new BufferedReader(isrRAR);
            StringBuilder sbRAR = new StringBuilder();
            String lineRAR = null;
            while ((lineRAR = brRAR.readLine()) != null)
                sbRAR.append(lineRAR);
            // The files are parsed in this order: system, player, then game. The system is passed
            // to the activity only after all three have parsed, so a failure partway leaves the
            // activity's current system in place.
            RARSystem rarSystemS = gson.fromJson(sbRAR.toString(), RARSystem.class);
            Player player = loadPlayer(gson);
            InputStreamReader isrGame = new InputStreamReader(fisGame, "UTF8");
            BufferedReader brGame = new BufferedReader(isrGame);
            StringBuilder sbGame = new StringBuilder();
            String lineGame = null;
            while ((lineGame = brGame.readLine()) != null)
                sbGame.append(lineGame);
            game = gson.fromJson(sbGame.toString(), Game.class);
            main.setRARSystem(rarSystemS);
            // The player is read from its own file and set on the game here, which is what
            // game.getPlayer() returns in onPostExecute.
            game.setPlayer(player);
            brGame.close();
        } catch (Exception ex) {
            Timber.e("Exception loading the gam...", ex);
            return 0;
        } finally {
            try {
                fisGame.close();
                fisPlayer.close();
                fisRAR.close();
            } catch (IOException ex) {
                Timber.e("Error closing fis...", ex);
            }
        }
        return 1;
    }

    /**
     * Reads fisPlayer to its end and parses it with the given Gson, joining lines without
     * separators, which JSON treats as whitespace. It relies on fisPlayer having been opened in
     * onPreExecute, and it consumes that stream.
     */
    public Player loadPlayer(Gson gson) throws IOException {
        InputStreamReader isrPlayer = new InputStreamReader(fisPlayer, "UTF8");
        BufferedReader brPlayer = new BufferedReader(isrPlayer);
        StringBuilder sbPlayer = new StringBuilder();
        String linePlayer = null;
        while ((linePlayer = brPlayer.readLine()) != null)
            sbPlayer.append(linePlayer);
        return gson.fromJson(sbPlayer.toString(), Player.class);
    }

    @Override
    protected void onPostExecute(Integer i) {
        super.onPostExecute(i);
        try {
                dialog.dismiss();
            } catch (Exception ex) {
                Timber.e(ex, "Exception dismissing dialog!");
            }

            // Only a MenuActivity caller gets the result, and only of a load that got as far as
            // attaching the player to the game: a continue starts the game, otherwise only the
            // continue label is updated.
            if (main instanceof MenuActivity && i == 1) {
                if (con) {
                    ((MenuActivity) main).continueGame(game);
                } else {
                    ((MenuActivity) main).setContinueText(game.getPlayer().getName(), game.getPlayer().getLevel());
                }
            }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Both the dialog and the streams are set up here, on the UI thread, so a missing save is
        // known before the background work starts and the dialog exists for onPostExecute to
        // dismiss.
        dialog = Prompter.createBasicDialog(main, main.getString(R.string.text_loading_game),false);
        dialog.show();
        try {
            // If an earlier open fails, the later ones are skipped and their streams stay null.
            fisGame = main.openFileInput("SAVEGAME_NEW_.txt");
            fisRAR = main.openFileInput("SAVERAR_NEW_.txt");
            fisPlayer = main.openFileInput("SAVEPLAYER_NEW_.txt");
        } catch (FileNotFoundException ex) {
            Timber.e(ex,"Error in openFileInput...");
            this.ex = ex;
        }
    }

}
