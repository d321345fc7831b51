package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Wise;

/**
 * Counterpart of ResultManagerWise that calls Wise.acceptFinal instead of Wise.accept, with the
 * same arguments.
 */
public class ResultManagerWiseFinal implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // The wise comes from the current location; the intent is ignored.
        Wise.acceptFinal(gameActivity, gameActivity.getGame().getLocation().getWise());
    }
}
