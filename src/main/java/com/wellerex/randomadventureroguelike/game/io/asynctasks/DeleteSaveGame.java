/*
 * Clears the current save on a background thread by overwriting the game, player and system save
 * files in app-private storage with a Java-serialized empty string. The three writes run in order,
 * and the first failure stops the rest, logs the error and returns 0; a return of 1 means all
 * three files were rewritten. The files are replaced, not deleted, so they still exist afterwards.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import timber.log.Timber;

public class DeleteSaveGame extends AsyncTask<String, Void, Integer> {
    private Context mContext;

    public DeleteSaveGame(Context context) {
        mContext = context;
    }

    private void removeGame() throws IOException {
        // MODE_PRIVATE replaces any existing content, so the old save is gone as soon as this
        // stream is opened.
        FileOutputStream fos2 = mContext.openFileOutput("SAVEGAME_NEW_.txt", Context.MODE_PRIVATE);
        ObjectOutputStream os2 = new ObjectOutputStream(fos2);
        String gameAux = "";
        os2.writeObject(gameAux);
        os2.close();
        Timber.i("Removed SAVE_GAME_JSON");
    }

    private void removePlayer() throws IOException {
        FileOutputStream fos2 = mContext.openFileOutput("SAVEPLAYER_NEW_.txt", Context.MODE_PRIVATE);
        ObjectOutputStream os2 = new ObjectOutputStream(fos2);
        String gameAux = "";
        os2.writeObject(gameAux);
        os2.close();
        Timber.i("Removed SAVE_PLAYER_JSON");
    }

    private void removeRar() throws IOException {
        FileOutputStream fos2 = mContext.openFileOutput("SAVERAR_NEW_.txt", Context.MODE_PRIVATE);
        ObjectOutputStream os2 = new ObjectOutputStream(fos2);
        String gameAux = "";
        os2.writeObject(gameAux);
        os2.close();
        Timber.i("Removed SAVE_RAR_JSON");
    }

    @Override
    protected Integer doInBackground(String... strings) {
        try {
            removeGame();
            removePlayer();
            removeRar();
        } catch (Exception ex) {
            Timber.e(ex, "Exception!");
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer i) {
        super.onPostExecute(i);
    }
}
