/*
 * Applies a grave result: it puts the game back into the exploring state, then hands the activity
 * and current location to Grave.accept.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Grave;

public class ResultManagerGrave implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // Set before accept runs, so accept already sees the exploring state.
        gameActivity.getGame().setState(GameState.EXPLORING);
        Grave.accept(gameActivity, gameActivity.getGame().getLocation());
    }
}
