package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

/**
 * Result handler for the sail dialog; it does nothing but open the island chooser.
 */
public class ResultManagerSail implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // Accepting the sail dialog opens the list of islands to sail to; the intent is ignored.
        gameActivity.showChooseIsland();
    }
}
