/*
 * Clears saved progress by overwriting the game, player and RAR save files, plus one file per
 * island, with a serialized empty string in private app storage rather than removing them. All
 * writes run in sequence inside one try. A failure stops at that file, leaves later files
 * untouched and makes the task return 0; success returns 1.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

public class DeleteSaveGame extends AsyncTask<String, Void, Integer> {

    private static final String TAG = DeleteSaveGame.class.getSimpleName();

    Activity main = null;
    /**
     * Number of island files to clear, named with indices 0 through amountOfIslands - 1; zero or a
     * negative value clears none.
     */
    int amountOfIslands = 1;

    public DeleteSaveGame(Activity main, int amountOfIslands) {
        this.main = main;
        this.amountOfIslands = amountOfIslands;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        try {
            FileOutputStream fos;
            ObjectOutputStream oos;

            fos = main.openFileOutput("SAVEGAME_JSON_2.txt", Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            // MODE_PRIVATE replaces the existing contents, so only the serialized empty string
            // remains in the file.
            oos.writeObject("");
            oos.close();
            Log.i(TAG, "Removed SAVE_GAME_JSON");

            fos = main.openFileOutput("SAVEPLAYER_JSON_2.txt", Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject("");
            oos.close();
            Log.i(TAG, "Removed SAVE_PLAYER_JSON");

            fos = main.openFileOutput("SAVERAR_JSON_2.txt", Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject("");
            oos.close();
            Log.i(TAG, "Removed SAVE_RAR_JSON");

            String fileName;
            for (int i = 0; i < amountOfIslands; i++) {
                fileName = "JSON_ISLAND" + i + ".txt";
                fos = main.openFileOutput(fileName, Context.MODE_PRIVATE);
                oos = new ObjectOutputStream(fos);
                oos.writeObject("");
                oos.close();
                Log.i(TAG, "Removed Island " + i);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }

        return 1;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
    }

}
