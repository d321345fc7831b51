/*
 * Reads the Craft stored under the extraCraft extra of the returned intent and lets it apply its
 * own purchase through the game activity.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.items.Craft;

public class ResultManagerCraftBuy implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        ((Craft) intent.getExtras().get("extraCraft")).acceptBuy(gameActivity);
    }
}
