/*
 * Defines the callback each result handler implements, applying a returned intent to the game
 * through its activity.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public interface ResultManager {
    void manage(GameActivity gameActivity, Intent intent);
}
