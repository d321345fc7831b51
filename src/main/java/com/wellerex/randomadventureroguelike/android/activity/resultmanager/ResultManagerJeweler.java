/*
 * Applies a jeweler result by calling Jeweler.accept with only the activity; no location content
 * or intent data is passed along.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Jeweler;

public class ResultManagerJeweler implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        Jeweler.accept(gameActivity);
    }
}
