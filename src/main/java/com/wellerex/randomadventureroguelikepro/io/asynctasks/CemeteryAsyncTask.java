/*
 * Loads up to five dead-hero records in the background and lists them on the cemetery screen.
 * onPreExecute shows a non-cancelable loading dialog on the UI thread. doInBackground deserializes
 * one Player per slot file into the shared players array. onPostExecute turns each loaded slot
 * into a clickable row and then cancels the dialog. Slots that fail to load stay null and add no
 * row, so the shown numbers can skip slots.
 */
package com.wellerex.randomadventureroguelikepro.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.wellerex.randomadventureroguelikepro.android.activity.CemeteryActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.Prompter;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelikepro.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class CemeteryAsyncTask extends AsyncTask<String, Void, Integer> {

    private static final String TAG = CemeteryAsyncTask.class.getName();

    CemeteryActivity main = null;
    Dialog dialog = null;
    /**
     * Filled by doInBackground and read by onPostExecute; index i holds the hero from slot file i,
     * or null.
     */
    Player[] players;

    public CemeteryAsyncTask(CemeteryActivity main) {
        this.main = main;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        try {
            int amount = 5;
            String fileName;

            FileInputStream fis;
            ObjectInputStream ois;

            players = new Player[amount];

            for (int i = 0; i < amount; i++) {
                fileName = "SAVE_DEAD_HEROES_" + i + ".txt";
                // Each slot has its own try, so a missing or unreadable file only leaves that
                // entry null and the remaining slots still load.
                try {
                    fis = main.openFileInput(fileName);
                    ois = new ObjectInputStream(fis);

                    // The stored object must be a serialized Player; any other type fails the cast
                    // and is logged like a missing file.
                    players[i] = (Player) ois.readObject();

                    ois.close();
                } catch (Exception ex) {
                    Log.e(TAG, "!!!! Error loading file: " + fileName);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception loading cemetery...", ex);
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);

        String textToShow;
        LinearLayout auxLayout;
        int counter = 0;
        // counter follows slot position, not rows added, so with only slots 0 and 2 loaded the
        // rows read "1." and "3.".
        for (final Player player : players) {
            counter++;
            if (player != null) {
                // Builds HTML-styled text: the name, then the level in green inside parentheses
                // and the gold in yellow inside brackets, with white numbering and punctuation.
                textToShow = "<font color=\"#FFFFFF\">" + counter + ". </font>" +
                        player.getName() + "<font color=\"#FFFFFF\"> (</font>" +
                        "<font color=\"#00ff00\">" + player.getLevel() + "</font>" +
                        "<font color=\"#FFFFFF\">) [</font>" +
                        "<font color=\"#FFD700\">" + player.getGold() + "</font>" +
                        "<font color=\"#FFFFFF\">]</font>";
            } else {
                textToShow = "<font color=\"#FFFFFF\">" + counter + ". </font>";
            }
            auxLayout = LinearLayouts.createHorizontalMarginTopBottomLayout(this.main);
            auxLayout.addView(TextViews.createTextView(this.main, textToShow));
            if (player != null) {
                // The anonymous listener captures this iteration's final player, so each row opens
                // the stats of its own hero.
                auxLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        main.promptPlayerStats(main, player);
                    }
                });
                this.main.getCemeteryLayout().addView(auxLayout);
            }
        }

        try {
            // dialog is set in onPreExecute, which AsyncTask runs before this method.
            if (dialog.isShowing()) {
                dialog.cancel();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception dismissing dialog!", ex);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //Showing prompt
        dialog = Prompter.createBasicDialog(main, "Loading...", false);
        dialog.show();
    }
}
