/*
 * Hands a returned inn result to the player, which applies it through the game activity; the
 * intent is not read.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class ResultManagerInn implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        gameActivity.getGame().getPlayer().acceptInn(gameActivity);
    }
}
