package com.wellerex.randomadventureroguelikepro.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Quest;

public class ResultManagerQuestComplete implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        ((Quest) intent.getExtras().get("extraQuest")).acceptCompleteQuest(gameActivity);
    }
}
