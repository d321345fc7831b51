package com.wellerex.randomadventureroguelikepro.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.actions.Combat;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;

public class ResultManagerMonsterKilled implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // A missing "combatUsedPet" reads as false; the monster must be under "extraMonster".
        Combat.acceptMonsterKilled(gameActivity, (Monster) intent.getExtras().get("extraMonster"), (intent.getExtras().getBoolean("combatUsedPet")));
    }
}
