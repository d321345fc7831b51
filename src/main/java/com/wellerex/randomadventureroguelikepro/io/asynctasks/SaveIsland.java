/*
 * Writes one island to JSON_ISLAND<id>.txt, the file LoadIsland reads, and then carries out what
 * the caller asked for next: leaving through exitGame, finishing the activity, or loading another
 * island for travel. doInBackground first checks main.isSaveAllowed(), then serializes with the
 * same Gson adapters that LoadIsland parses with, and records the outcome in saved. onPostExecute
 * runs on the UI thread: it closes the saving dialog, shows a toast when nothing was saved, and
 * acts on the exit, exitGame and travelling flags, even after a failed save.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.Prompter;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.io.jsonadapter.ItemAdapter;
import com.wellerex.randomadventureroguelikepro.io.jsonadapter.LocationContentAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class SaveIsland extends AsyncTask<String, Void, Integer> {

    private static final String TAG = SaveIsland.class.getSimpleName();

    private GameActivity main;
    private Island island;
    private Dialog dialog;

    private boolean exit = false;
    /**
     * Only matters together with exit: it chooses finish() over main.exitGame(exit).
     */
    private boolean exitGame = false;
    private boolean travelling = false;

    /**
     * Id of the island to load when travelling; the saved file's name comes from island.getId()
     * instead, so the two ids can differ.
     */
    private int islandId;

    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs only after
     * doInBackground returns.
     */
    private boolean saved = false;

    public SaveIsland(final GameActivity main, final Island island, final boolean exit, final boolean travelling, final int islandId, boolean exitGame){
        this.main = main;
        this.island = island;
        this.islandId = islandId;
        this.exit = exit;
        this.exitGame = exitGame;
        this.travelling = travelling;
    }

    @Override
    protected Integer doInBackground(final String... params) {
        // When saving is refused, no file is touched, but onPostExecute still handles exit and
        // travel.
        if(!main.isSaveAllowed()){
            Log.i(TAG, "!!!!!!! Save is not allowed!!!");
            saved = false;
            return 0;
        }

        // The id in this name must match the one LoadIsland builds from its islandId to read the
        // island back.
        final String fileName = "JSON_ISLAND" + island.getId() + ".txt";
        Log.i(TAG, String.format(">>>> Saving Island... Filename: %s", fileName));
        try {

            // MODE_PRIVATE truncates the file, replacing any earlier save of this island.
            final FileOutputStream fo = this.main.openFileOutput(fileName, Context.MODE_PRIVATE);

            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fo, "UTF-8");
            final BufferedWriter jBufferedWriter = new BufferedWriter(outputStreamWriter);

            final Gson jsonIsland = new GsonBuilder().setPrettyPrinting()
                    .disableHtmlEscaping()
                    .registerTypeAdapter(LocationContent.class, new LocationContentAdapter())
                    .registerTypeAdapter(Item.class, new ItemAdapter())
                    .create();

            final String jsonString = jsonIsland.toJson(island, Island.class);

            jBufferedWriter.write(jsonString);
            jBufferedWriter.close();
            Log.i(TAG, "Saved island! (" + island.getName() + ")");
        } catch (final Exception e) {
            Log.e(TAG, "Error saving island!!!!", e);
            saved = false;
            return 0;
        }

        saved = true;

        return 1;
    }

    @Override
    protected void onPostExecute(final Integer result) {
        Log.i(TAG, ">> onPostExecute <<");

        super.onPostExecute(result);

        try{
            if(dialog.isShowing()){
                dialog.cancel();
            }
        } catch (final Exception e) {
            Log.e(TAG, "Exception dismissing dialog!", e);
        }

        // True when the save was refused or the write threw.
        if(!saved){
            this.main.makeToast("");
        }

        //    NOTIFY MAIN ACTIVITY IF NECESSARY
        if(exit && !exitGame) {
            Log.i(TAG, "----------------> exit = true, exitGame = false");
            this.main.exitGame(exit);
        } else if(exit && exitGame){
            Log.i(TAG, "----------------> exit = true, exitGame = true");
            this.main.finish();
        } else {
            Log.i(TAG, "----------------> exit = false, exitGame = false");
        }

        //if travel
        if(travelling) {
            Log.i(TAG, ">>>> travelling true");
            Log.d(TAG, ">>>> main.getGame(): " + main.getGame());
            // A null game makes LoadIsland load islandId and send the result to the sailing prompt
            // rather than to main.init; this can run together with an exit branch above.
            new LoadIsland(main, main.getRar(), null, islandId).execute();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //  create and show a saving dialog
        dialog = Prompter
                .createBasicDialog(main, main.getString(R.string.text_saving), false);
        dialog.show();
    }
}
