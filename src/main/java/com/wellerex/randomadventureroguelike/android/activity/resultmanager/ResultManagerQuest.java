/*
 * Reads the Quest stored under the extraQuest extra and has it apply its acceptance through the
 * game activity.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;

public class ResultManagerQuest implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        ((Quest) intent.getExtras().get("extraQuest")).acceptQuest(gameActivity);
    }
}
