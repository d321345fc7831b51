/*
 * Applies a gambler result by passing the activity and the gambler of the game's current location
 * to Gambler.accept; the intent is not read.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gambler;

public class ResultManagerGambler implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        Gambler.accept(gameActivity, gameActivity.getGame().getLocation().getGambler());
    }
}
