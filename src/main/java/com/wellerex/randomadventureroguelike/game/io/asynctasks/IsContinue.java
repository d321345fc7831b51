/*
 * Decides whether the menu's continue option is available. It reads the saved player JSON on a
 * background thread and keeps only the name and level. Gson is set up with the same
 * location-content and item adapters as the full game loader, so the player file is parsed the
 * same way. onPostExecute then enables continue with a name-and-level label when the level is
 * positive, and disables it otherwise.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.android.activity.MenuActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.LocationContentAdapter;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import timber.log.Timber;

public class IsContinue extends AsyncTask<String, Void, Integer> {
    RARSystem mRarSystem = null;
    Context mContext = null;
    /**
     * The name and level keep their defaults of empty and 0 when the file is missing, fails to
     * parse or holds no player, and this leaves continue disabled.
     */
    private String name = "";
    private int level = 0;
    MenuActivity mMenuActivity;

    public IsContinue(Context context, RARSystem rarSystem, MenuActivity menuActivity) {
        mContext = context;
        mRarSystem = rarSystem;
        mMenuActivity = menuActivity;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().
                    registerTypeAdapter(LocationContent.class, new LocationContentAdapter()).
                    registerTypeAdapter(Item.class, new ItemAdapter()).disableHtmlEscaping().create();
            FileInputStream fis = mContext.openFileInput("SAVEPLAYER_NEW_.txt");
            InputStreamReader isrPlayer = new InputStreamReader(fis, "UTF8");
            BufferedReader brPlayer = new BufferedReader(isrPlayer);
            StringBuilder sbPlayer = new StringBuilder();
            String lineRAR = null;
            // Lines are joined without separators. JSON treats line breaks as whitespace, so the
            // parsed result is the same.
            while ((lineRAR = brPlayer.readLine()) != null)
                sbPlayer.append(lineRAR);
            Player player = gson.fromJson(sbPlayer.toString(), Player.class);
            if (player != null) {
                name = player.getName();
                level = player.getLevel();
            }
        } catch (Exception ex) {
            Timber.e(ex, "IsContinue");
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer i) {
        super.onPostExecute(i);
        // The decision rests on the level alone, not on the returned status, so a failed read also
        // disables continue.
        if (level > 0) {
            mMenuActivity.setContinueText(name, level);
            mMenuActivity.enableContinue(true);
        } else {
            mMenuActivity.enableContinue(false);
        }
    }

}
