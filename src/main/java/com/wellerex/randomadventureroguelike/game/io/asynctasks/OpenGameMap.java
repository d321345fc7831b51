/*
 * Fills the game activity's map view with the quest summary and the printed map. Both HTML strings
 * are built off the UI thread while a non-cancelable "Opening Map..." dialog is shown from
 * onPreExecute until onPostExecute.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.Html;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.game.io.Printer;

public class OpenGameMap extends AsyncTask<String, Void, Integer> {

    GameActivity main;
    String questsAndAll;
    String fullMap;
    Dialog dialog;

    public OpenGameMap(GameActivity main) {
        this.main = main;
    }

    @Override
    protected Integer doInBackground(String... params) {

        try {
            // Both strings come from the same player; the quest text is built from the player's
            // current island.
            questsAndAll = Printer.getQuestsAndAllAsString(main, main.getGame().getPlayer().getIsland());
            fullMap = Printer.getPrintMapAsString(main.getGame().getPlayer());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return 1;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // This runs whatever the result code. The two parts are joined with two HTML breaks and
        // rendered by Html.fromHtml.
        main.getMapView().setText(Html.fromHtml(questsAndAll + "<br/><br/>" + fullMap));

        if(dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog = Prompter.createBasicDialog(main, "Opening Map...", false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
