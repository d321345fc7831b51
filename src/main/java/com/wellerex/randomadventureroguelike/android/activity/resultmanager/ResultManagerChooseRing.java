/*
 * Equips a ring chosen on another screen. It reads the ring from the intent extras, sets which
 * hand it goes on, equips it into the current game and then leaves the exploring state.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;
import android.util.Log;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.items.Equipment;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;

public class ResultManagerChooseRing implements ResultManager {

    private static final String TAG = ResultManagerChooseRing.class.getSimpleName();

    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // If the intent carries no extras, getExtras() returns null and this line throws before
        // anything is changed.
        Armor ringToEquip = (Armor) intent.getExtras().get("chooseRingRing");
        Log.d(TAG, ">>>> armor: " + ringToEquip);
        // Left wins if both flags are true; if neither is set, the ring keeps whatever armor type
        // it already had when it is equipped.
        if (intent.getBooleanExtra("chooseRingLeft", false)) {
            Log.d(TAG, ">> setting ring to left_ring!");
            ringToEquip.setArmorType(ArmorType.LEFT_RING);
        } else if (intent.getBooleanExtra("chooseRingRight", false)) {
            Log.d(TAG, ">> setting ring to right_ring!");
            ringToEquip.setArmorType(ArmorType.RIGHT_RING);
        }
        Equipment.equipRing(gameActivity.getGame(), ringToEquip);
        // Set only after equipping, so the state change follows the new equipment.
        gameActivity.getGame().setState(GameState.NOT_EXPLORING);
    }
}
