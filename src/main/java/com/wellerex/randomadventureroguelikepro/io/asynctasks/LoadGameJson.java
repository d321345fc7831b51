/*
 * Loads a saved game from three JSON files and hands it to the menu screen. onPreExecute shows the
 * loading dialog and opens the game, RAR and player files on the UI thread. doInBackground parses
 * each file with Gson, attaches the RAR and Player to the Game and closes all three streams.
 * onPostExecute dismisses the dialog, enables Continue when a game was built and, on a
 * MenuActivity, either resumes the game or shows its name and level depending on con.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.Prompter;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelikepro.io.jsonadapter.LocationContentAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class LoadGameJson extends AsyncTask<String, Void, Integer> {

    private static final String TAG = LoadGameJson.class.getSimpleName();

    RARActivity main;
    RAR rar2;

    Dialog dialog;
    Game game;
    /**
     * Set by onPreExecute when a save file cannot be opened; doInBackground then returns 0 at once
     * without touching the streams.
     */
    Exception ex;

    /**
     * Opened in onPreExecute and closed in doInBackground's finally block, so this task holds them
     * for its whole run.
     */
    FileInputStream fisGame, fisRAR, fisPlayer;

    /**
     * True to resume the loaded game; false only to refresh the menu's continue text.
     */
    boolean con;

    public LoadGameJson(RARActivity main, RAR rar2, boolean con) {
        this.main = main;
        this.rar2 = rar2;

        this.con = con;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        // AsyncTask runs onPreExecute before this method, so ex already shows whether all three
        // files opened.
        if (this.ex != null) {
            return 0;
        }
        try {
            // Same Gson setup as IsContinue, with custom adapters registered for LocationContent
            // and Item.
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                    .registerTypeAdapter(Item.class, new ItemAdapter())
                    .disableHtmlEscaping()
                    .create();


            InputStreamReader isrRAR = new InputStreamReader(fisRAR, "UTF8");
            BufferedReader brRAR = new BufferedReader(isrRAR);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = brRAR.readLine()) != null) {
                sb.append(line);
            }
            String jsonRAR = sb.toString();
            // The RAR and the Player are parsed separately from the Game and attached to it
            // afterward, since each one is stored in its own file.
            RAR rar = gson.fromJson(jsonRAR, RAR.class);


            InputStreamReader isrPlayer = new InputStreamReader(fisPlayer, "UTF8");
            BufferedReader brPlayer = new BufferedReader(isrPlayer);
            sb = new StringBuilder();
            while ((line = brPlayer.readLine()) != null) {
                sb.append(line);
            }
            String jsonPlayer = sb.toString();
            Player player = gson.fromJson(jsonPlayer, Player.class);
            Log.i(TAG, "PET LIST: " + player.getPetList());
            Log.i(TAG, "ACTIVE PET: " + player.getActivePet());
            Log.i(TAG, "PET LIST CONTAINS ACTIVE PET: " + player.getPetList().contains(player.getActivePet()));


            InputStreamReader isrGame = new InputStreamReader(fisGame, "UTF8");
            BufferedReader brGame = new BufferedReader(isrGame);
            sb = new StringBuilder();
            while ((line = brGame.readLine()) != null) {
                sb.append(line);
            }
            String jsonGame = sb.toString();
            this.game = gson.fromJson(jsonGame, Game.class);

            // After these two calls the game holds the RAR and the player read from the other two
            // files.
            this.game.setRar(rar);
            this.game.setPlayer(player);
            Log.i(TAG, "Loaded Game successfully!!!");
            brGame.close();
        } catch (Exception ex) {
            Log.e(TAG, "Exception loading the gam...", ex);
            return 0;
        } finally {
            try {
                // Runs whether parsing succeeded or not, so the underlying files are released even
                // when a reader was never closed.
                this.fisGame.close();
                this.fisPlayer.close();
                this.fisRAR.close();
            } catch (IOException ex) {
                Log.e(TAG, "Error closing fis...", ex);
            }
        }

        return 1;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);

        try {
            this.dialog.dismiss();
        } catch (Exception ex) {
            Log.e(TAG, "Exception dismissing dialog!", ex);
        }

        // game stays null if reading or parsing failed before it was assigned, and then Continue
        // is left as it was.
        if (game != null) {
            Log.i(TAG, "GAME: " + game);
            Log.i(TAG, "PLAYER: " + game.getPlayer());
            Log.i(TAG, "RAR: " + game.getRar());
            this.rar2.setContinueEnabled(true);
        }

        if (this.main instanceof MenuActivity) {
            // When con is true, continueGame is called even if loading failed, and it then
            // receives a null game.
            if (this.con) {
                ((MenuActivity) main).continueGame(this.game);
            } else if (this.game != null) {
                ((MenuActivity) main).setContinueText(this.game.getPlayer().getName(), this.game.getPlayer().getLevel());
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown before the files are opened and dismissed in onPostExecute whatever the outcome.
        this.dialog = Prompter.createBasicDialog(main, main.getString(R.string.text_loading_game), false);
        this.dialog.show();

        try {
            this.fisGame = this.main.openFileInput("SAVEGAME_JSON_2.txt");
            this.fisRAR = this.main.openFileInput("SAVERAR_JSON_2.txt");
            this.fisPlayer = this.main.openFileInput("SAVEPLAYER_JSON_2.txt");
        } catch (FileNotFoundException ex) {
            Log.e(TAG, "Error in openFileInput...", ex);
            this.ex = ex;
        }
    }
}
