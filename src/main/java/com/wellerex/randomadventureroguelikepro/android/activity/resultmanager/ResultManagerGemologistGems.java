/*
 * Applies a gem combination: removes the gems listed in the intent from the player, then, if a
 * resulting gem is present, announces it with a toast and sound and gives it to the player.
 */
package com.wellerex.randomadventureroguelikepro.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

import java.util.List;

public class ResultManagerGemologistGems implements ResultManager {
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // A null intent changes nothing; the two extras are checked separately, so gems can be
        // removed without a new gem being added, and the reverse.
        if (intent != null) {
            @SuppressWarnings("unchecked")
            List<Gem> gemsToRemove = (List<Gem>) intent.getExtras().get("gemsToRemove");
            if(gemsToRemove != null) {
                for(Gem g: gemsToRemove) {
                    gameActivity.getGame().getPlayer().removeItem(g);
                }
            }
            Gem gem = (Gem) intent.getExtras().get("gem");
            if(gem != null) {
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_gemologist_combined_gems_into) + "</font> "
                        + gem + "<font color=\"#FFFFFF\">!</font>");
                Sound.playLevelUpSound(gameActivity.getGame());
                // Added last, after the toast and sound have been triggered.
                gameActivity.getGame().getPlayer().checkAddItem(gem);
            }
        }
    }
}
