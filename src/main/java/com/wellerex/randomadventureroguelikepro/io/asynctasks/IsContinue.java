/*
 * Checks in the background whether a saved player exists, to decide whether the menu should offer
 * Continue. It reads the player save file as UTF-8 JSON and parses it with Gson, using the same
 * type adapters as the game loader, keeping only name and level. onPostExecute then sets the
 * continue flag on the shared RAR object and passes name and level to the main activity's menu. A
 * loading dialog is shown before the work and dismissed after it.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.RAR;
import com.wellerex.randomadventureroguelikepro.android.activity.MainActivity;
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
import java.io.InputStreamReader;

public class IsContinue extends AsyncTask<String, Void, Integer> {

    private static final String TAG = IsContinue.class.getSimpleName();
    RARActivity main = null;
    Dialog dialog = null;
    Game game = null;
    RAR rar2 = null;

    /**
     * Stay null and 0 unless a player was parsed; level 0 is what later marks "no save".
     */
    private String name = null;
    private int level = 0;

    public IsContinue(RARActivity main, RAR rar2) {
        this.main = main;
        this.rar2 = rar2;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        try {
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                    .registerTypeAdapter(Item.class, new ItemAdapter())
                    .disableHtmlEscaping()
                    .create();


            FileInputStream fisPlayer = main.openFileInput("SAVEPLAYER_JSON_2.txt");

            InputStreamReader isrPlayer = new InputStreamReader(fisPlayer, "UTF8");
            BufferedReader brPlayer = new BufferedReader(isrPlayer);
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line breaks, which is harmless for JSON because whitespace between
            // tokens is ignored.
            while ((line = brPlayer.readLine()) != null) {
                sb.append(line);
            }
            String jsonPlayer = sb.toString();
            Log.i(TAG, "JSON PLAYER: " + jsonPlayer);
            Player player = gson.fromJson(jsonPlayer, Player.class);

            // When Gson returns null, name and level keep their defaults and Continue ends up
            // disabled.
            if (player != null) {
                Log.i(TAG, ">>>> player != null");
                this.name = player.getName();
                this.level = player.getLevel();
                Log.i(TAG, ">>>> name: " + name + " - level: " + level);
            }


        } catch (Exception ex) {
            // A missing file lands here too; onPostExecute does not read the returned 0 and
            // decides from level instead.
            Log.e("IsContinue", ex.getMessage());
            return 0;
        }

        return 1;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);

        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception dismissing dialog!", ex);
        }

        // A parsed player whose level is 0 also disables Continue.
        if (level == 0) {
            this.rar2.setContinueEnabled(false);
        } else {
            this.rar2.setContinueEnabled(true);
        }


        ((MainActivity) main).goToMenu(name, level);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (dialog == null) {
            dialog = Prompter.createBasicDialog(main, "Loading...", false);
            dialog.show();
        }
    }

}
