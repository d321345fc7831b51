/*
 * Reads the Pet stored under the pet extra of the returned intent and passes it with the activity
 * to Pet.accept.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Pet;

public class ResultManagerNewPet implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        Pet.accept(gameActivity, (Pet) intent.getExtras().get("pet"));
    }
}
