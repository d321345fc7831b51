/*
 * Levels up the player with the stat picked in the level-up screen, then saves the game. The flags
 * are checked in the order attack, defense, speed, and the first one set is passed on by its key
 * name; if none is set, an empty string is passed. data must not be null.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class ResultManagerLevelUp implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        String levelUpType = "";
        if (data.getBooleanExtra("levelUpAttack", false)) levelUpType = "levelUpAttack";
        else if (data.getBooleanExtra("levelUpDefense", false)) levelUpType = "levelUpDefense";
        else if (data.getBooleanExtra("levelUpSpeed", false)) levelUpType = "levelUpSpeed";
        gameActivity.getGame().getPlayer().levelUp(gameActivity, levelUpType);
        // Saving right after the level-up stores the new stats.
        gameActivity.saveGame(false);
    }
}
