package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;

/**
 * Depends on the current location still having its prophet when the result arrives.
 */
public class ResultManagerProphet implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // Reached only when the first-visit text is finished; the prophet comes from the current
        // location and the intent is ignored.
        Prophet.accept(gameActivity, gameActivity.getGame().getLocation().getProphet());
    }
}
