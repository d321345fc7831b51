/*
 * Applies a level-up choice: turns the first set flag into its key, passes it to the player's
 * levelUp, then saves the game.
 */
package com.wellerex.randomadventureroguelikepro.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

public class ResultManagerLevelUp implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        String levelUp = "";
        // Flags are checked attack, then defense, then speed; if none is set, levelUp still runs
        // with an empty string and the game is still saved.
        if (intent.getBooleanExtra("levelUpAttack", false)) {
            levelUp = "levelUpAttack";
        } else if (intent.getBooleanExtra("levelUpDefense", false)) {
            levelUp = "levelUpDefense";
        } else if (intent.getBooleanExtra("levelUpSpeed", false)) {
            levelUp = "levelUpSpeed";
        }
        gameActivity.getGame().getPlayer().levelUp(gameActivity, levelUp);
        gameActivity.saveGame(false);
    }
}
