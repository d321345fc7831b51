/*
 * Applies a druid result by passing the activity and the druid of the game's current location to
 * Druid.accept; the intent is not read.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;

public class ResultManagerDruid implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        Druid.accept(gameActivity, gameActivity.getGame().getLocation().getDruid());
    }
}
