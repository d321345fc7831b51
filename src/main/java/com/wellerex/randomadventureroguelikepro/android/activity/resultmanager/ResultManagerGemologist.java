package com.wellerex.randomadventureroguelikepro.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Gemologist;

public class ResultManagerGemologist implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // Only the activity is passed; the intent is ignored.
        Gemologist.accept(gameActivity);
    }
}
