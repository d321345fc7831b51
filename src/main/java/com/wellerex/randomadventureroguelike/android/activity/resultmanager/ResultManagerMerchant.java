/*
 * Applies a merchant result by passing the activity and the merchant of the game's current
 * location to Merchant.accept; the intent is not read.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Merchant;

public class ResultManagerMerchant implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        Merchant.accept(gameActivity, gameActivity.getGame().getLocation().getMerchant());
    }
}
