/*
 * Applies a chest result by passing the activity and the chest of the game's current location to
 * Chest.accept; the intent is not read.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Chest;

public class ResultManagerChest implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        Chest.accept(gameActivity, gameActivity.getGame().getLocation().getChest());
    }
}
