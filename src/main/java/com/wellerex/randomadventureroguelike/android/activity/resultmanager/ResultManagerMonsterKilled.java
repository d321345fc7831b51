/*
 * Reports a won fight: reads the monster and the combatUsedPet flag from the intent extras and
 * passes both to Combat.acceptMonsterKilled. A missing flag reads as false.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;

public class ResultManagerMonsterKilled implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        Combat.acceptMonsterKilled(gameActivity, (Monster) intent.getExtras().get("extraMonster"), (intent.getExtras().getBoolean("combatUsedPet")));
    }
}
