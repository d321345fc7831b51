/*
 * Builds three yes/no confirmation dialogs tied to a GameActivity: save and exit, save and
 * continue, and decline a quest. Each dialog is made non-cancelable, so back presses and outside
 * touches do nothing and only its two buttons close it. "No" cancels the dialog, and "Yes" runs
 * the action on the activity or player captured by the listener. Each method returns the built
 * dialog without showing it, so the caller must call show().
 */
package com.wellerex.randomadventureroguelike.android.ui.creators;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;

public class AlertDialogs {

    public static AlertDialog createExitAlertDialog(final GameActivity main) {
        AlertDialog.Builder builder = new AlertDialog.Builder(main);
        builder.setTitle(main.getString(R.string.text_save_and_exit_question));
        builder.setMessage(main.getString(R.string.text_your_game_is_going_to_be_saved))
                .setCancelable(false)
                .setPositiveButton(main.getString(R.string.text_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Collections are saved before the game itself. This path passes true to
                        // saveGame and then stops the music, and that is all that separates it
                        // from the save-and-continue dialog below.
                        main.saveGameCollections();
                        main.saveGame(true);
                        main.stopMusic();
                    }
                })
                .setNegativeButton(main.getString(R.string.text_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // cancel() closes the dialog and also notifies any cancel listener, which
                        // dismiss() would not do.
                        dialog.cancel();
                    }
                });
        return builder.create();
    }

    public static AlertDialog createSaveAndContinueAlertDialog(final GameActivity main) {
        AlertDialog.Builder builder = new AlertDialog.Builder(main);
        builder.setTitle(main.getString(R.string.text_save));
        builder.setMessage(main.getString(R.string.text_save_your_progress))
                .setCancelable(false)
                .setPositiveButton(main.getString(R.string.text_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        main.saveGameCollections();
                        main.saveGame(false);
                    }
                })
                .setNegativeButton(main.getString(R.string.text_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        return builder.create();
    }

    public static AlertDialog removeQuestDialog(final GameActivity main,
                                                final Player player,
                                                final Quest quest,
                                                final int questNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(main);
        // The title is the localized quest label followed by the caller's number, so questNumber 2
        // gives "<label> 2". fromHtml renders any markup the label resource holds.
        builder.setTitle(Html.fromHtml(main.getString(R.string.text_quest) + " " + questNumber));
        builder.setMessage(main.getString(R.string.text_decline_quest))
                .setCancelable(false)
                .setPositiveButton(main.getString(R.string.text_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Removes this quest object from the player's list, which does nothing if
                        // it is absent. showQuests then redraws the list so the declined quest
                        // disappears; running them in the other order would redraw the old list.
                        player.getQuests().remove(quest);
                        main.showQuests();
                    }
                })
                .setNegativeButton(main.getString(R.string.text_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        return builder.create();
    }

}
