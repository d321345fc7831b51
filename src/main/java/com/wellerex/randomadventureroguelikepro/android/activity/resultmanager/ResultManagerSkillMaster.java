package com.wellerex.randomadventureroguelikepro.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

public class ResultManagerSkillMaster implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // The intent is ignored; only the activity's game is used.
        gameActivity.getGame().getPlayer().acceptSkillMaster(gameActivity);
    }
}
