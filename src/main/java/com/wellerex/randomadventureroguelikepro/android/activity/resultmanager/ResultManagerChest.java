package com.wellerex.randomadventureroguelikepro.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Chest;

public class ResultManagerChest implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // Uses the chest of the current location, not anything from the intent.
        Chest.accept(gameActivity, gameActivity.getGame().getLocation().getChest());
    }
}
