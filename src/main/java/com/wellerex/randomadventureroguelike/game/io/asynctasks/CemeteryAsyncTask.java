/*
 * Loads up to ten saved dead heroes for each difficulty from Java-serialized files in app-private
 * storage on a background thread, then lists them in the activity's cemetery layout, with the
 * difficult heroes first. A loading dialog is shown in onPreExecute and cancelled at the end of
 * onPostExecute. The two arrays filled by doInBackground are read only in onPostExecute, after
 * loading has finished. Each loaded hero becomes a numbered row that opens its stats prompt when
 * tapped.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.CemeteryActivity;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.entities.Player;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class CemeteryAsyncTask extends AsyncTask<String, Void, Integer> {
    private static final String TAG = CemeteryAsyncTask.class.getName();
    private Dialog dialog;
    CemeteryActivity main;

    /**
     * Each array has ten slots, one per save file index; a slot stays null when its file is
     * missing or cannot be read.
     */
    Player[] playersEasy, playersDifficult;

    public CemeteryAsyncTask(CemeteryActivity main) {
        this.main = main;
    }

    /**
     * Reads the difficult-mode files with suffix 0 to 9. A failure is caught and logged for each
     * file separately, so one bad file leaves only its own slot null and the loop goes on to the
     * next index.
     */
    private void loadPlayersDiff() {
        playersDifficult = new Player[10];
        for (int i = 0; i < 10; i++) {
            String filename = "SAVE_DEAD_HEROES_DIFF_" + i + ".txt";
            try {
                FileInputStream fis2 = main.openFileInput(filename);
                ObjectInputStream os2 = new ObjectInputStream(fis2);
                Player p2 = (Player) os2.readObject();
                os2.close();
                playersDifficult[i] = p2;
            } catch (Exception ex) {
                Log.e(TAG, "!!!! Error loading file: " + filename);
            }
        }
    }

    /**
     * Same as the difficult loader, but for the easy-mode file names.
     */
    private void loadPlayersEasy() {
        playersEasy = new Player[10];
        for (int i = 0; i < 10; i++) {
            String filename = "SAVE_DEAD_HEROES_" + i + ".txt";
            try {
                FileInputStream fis2 = main.openFileInput(filename);
                ObjectInputStream os2 = new ObjectInputStream(fis2);
                Player p2 = (Player) os2.readObject();
                os2.close();
                playersEasy[i] = p2;
            } catch (Exception ex) {
                Log.e(TAG, "!!!! Error loading file: " + filename);
            }
        }
    }

    /**
     * Takes the count of rows already shown and returns it plus one, so numbering starts at 1 and
     * counts only the heroes actually passed in: with slots 0 and 3 loaded, they appear as 1 and
     * 2. The row text is a string with font color tags: a white number, then the name, the level
     * in green inside parentheses and the gold in gold color inside brackets.
     */
    private int populatePlayer(int i, final Player player) {
        i++;
        String num = "<font color=\"#FFFFFF\">" + i + ". </font>";
        if (player != null) {
           num +=  player.getName() +
            "<font color=\"#FFFFFF\"> (</font><font color=\"#00ff00\">" + player.getLevel() +
            "</font><font color=\"#FFFFFF\">)" +
            " [</font><font color=\"#FFD700\">" + player.getGold() +
            "</font><font color=\"#FFFFFF\">]</font>";

        }
        LinearLayout ll = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        TextView tv = TextViews.createTextView(main, num);
        tv.setTextSize(main.getResources().getDimension(R.dimen.cemetery_text_size));
        ll.addView(tv);
        // Only a row with a hero gets a click listener, because an empty row has no stats to show.
        if (player != null) {
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    main.promptPlayerStats(main, player);
                }
            });
        }
        main.getCemeteryLayout().addView(ll);
        return i;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        try {
            loadPlayersEasy();
            loadPlayersDiff();
        } catch (Exception ex) {
            Log.e(TAG, "Exception loading cemetery...", ex);
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPostExecute(Integer i) {
        super.onPostExecute(i);
        LinearLayout ll = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        TextView tv = TextViews.createTextView(main, "<font color=\"#ff0000\">" + main.getString(R.string.text_difficulty_difficult_caps) + "</font>");
        tv.setTextSize(main.getResources().getDimension(R.dimen.cemetery_text_size));
        ll.addView(tv);
        main.getCemeteryLayout().addView(ll);
        // The counter is reset again before the easy list, so each section is numbered from 1.
        int counter = 0;
        for (Player player : playersDifficult) {
            if (player != null) {
                counter = populatePlayer(counter, player);
            }
        }
        // A row holding a single space acts as a blank gap between the difficult and easy
        // sections.
        ll = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        tv = TextViews.createTextView(main, " ");
        tv.setTextSize(main.getResources().getDimension(R.dimen.cemetery_text_size));
        ll.addView(tv);
        main.getCemeteryLayout().addView(ll);
        ll = LinearLayouts.createHorizontalMarginTopBottomLayout(main);
        tv = TextViews.createTextView(main, "<font color=\"#00ff00\">" + main.getString(R.string.text_difficulty_easy_caps) + "</font>");
        tv.setTextSize(main.getResources().getDimension(R.dimen.cemetery_text_size));
        ll.addView(tv);
        main.getCemeteryLayout().addView(ll);
        counter = 0;
        for (Player player : playersEasy) {
            if (player != null) {
                counter = populatePlayer(counter, player);
            }
        }
        // Cancelling is wrapped so that any exception from the dialog is logged rather than thrown
        // after the list has been built.
        try {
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
        dialog = Prompter.createBasicDialog(main, "Loading...", false);
        dialog.show();
    }
}
