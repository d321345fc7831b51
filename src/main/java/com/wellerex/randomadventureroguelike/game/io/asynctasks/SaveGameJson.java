/*
 * Saves the current game as three pretty-printed JSON files in private storage, written in order
 * by one shared Gson: the RAR system, the player, then the game. The player file is the one
 * LoadPlayerJson reads back with the same adapters. doInBackground returns 1 when all three writes
 * finish and 0 after logging the first failure.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.RARSystem;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelike.game.io.jsonadapter.LocationContentAdapter;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import timber.log.Timber;

public class SaveGameJson extends AsyncTask<String, Void, Integer> {

    private final Context mContext;
    private Game mGame;

    public SaveGameJson(Context context, Game game) {
        mContext = context;
        this.mGame = game;
    }

    @Override
    protected Integer doInBackground(String... params) {
        try {

            final GsonBuilder builder = new GsonBuilder();
            // The LocationContent and Item adapters must match the readers' adapters, or those
            // fields will not read back. HTML escaping is off, so characters such as < and & are
            // written as they are.
            final Gson gson = builder
                    .setPrettyPrinting()
                    .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                    .registerTypeAdapter(Item.class, new ItemAdapter())
                    .disableHtmlEscaping()
                    .create();

            // An exception in one write skips the later ones. Earlier files may then already hold
            // the new state while later ones keep the previous save.
            saveRar(gson);
            savePlayer(gson);
            saveGame(gson);

        } catch (Exception e) {
            Timber.e(e, "Exception saving game!");
            return 0;
        }

        return 1;

    }

    private void saveGame(Gson gson) throws IOException {
        FileOutputStream fileOutputStream = mContext.openFileOutput("SAVEGAME_NEW_.txt", Context.MODE_PRIVATE);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
        // Closing the BufferedWriter flushes it and closes the file stream beneath it. Without
        // close, the buffered JSON may never reach the file.
        BufferedWriter writer = new BufferedWriter(outputStreamWriter);
        writer.write(gson.toJson(mGame, Game.class));
        writer.close();
        Timber.i(mContext.getString(R.string.saved_game));
    }

    private void savePlayer(Gson gson) throws IOException {
        FileOutputStream fileOutputStream = mContext.openFileOutput("SAVEPLAYER_NEW_.txt", Context.MODE_PRIVATE);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
        BufferedWriter writer = new BufferedWriter(outputStreamWriter);
        writer.write(gson.toJson(mGame.getPlayer(), Player.class));
        writer.close();
        Timber.i(mContext.getString(R.string.saved_player));
    }

    private void saveRar(Gson gson) throws IOException {
        FileOutputStream fileOutputStream = mContext.openFileOutput("SAVERAR_NEW_.txt", Context.MODE_PRIVATE);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
        BufferedWriter writer = new BufferedWriter(outputStreamWriter);
        // The RAR system is reached through the game's activity, so the game must still have its
        // activity set.
        writer.write(gson.toJson(mGame.getMain().getRARSystem(), RARSystem.class));
        writer.close();
        Timber.i(mContext.getString(R.string.saved_rar));
    }

}
