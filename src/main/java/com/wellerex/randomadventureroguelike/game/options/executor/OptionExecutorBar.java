/*
 * Opens the bar for the player only while hunger is above zero; at zero or below it shows a
 * white-text toast saying the player is not hungry, and the bar stays closed.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Player;

public class OptionExecutorBar implements OptionExecutor {
    @Override
    public void execute(GameActivity gameActivity) {
        Player player = gameActivity.getGame().getPlayer();
        if (player.getHunger() > 0) {
            player.openBar(gameActivity);
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_you_are_not_hungry) + "</font>");
        }
    }
}
