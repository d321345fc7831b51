/*
 * Applies the gemologist's result: removes the player's gems whose values are listed under
 * "gemsToRemove", then creates and gives one new gem valued at "gemValue". It announces the new
 * gem with a toast and the level-up sound before adding it through checkAddItem. A null result
 * does nothing at all.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.List;

import timber.log.Timber;

public class ResultManagerGemologistGems implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        if (data != null) {
            @SuppressWarnings("unchecked")
            List<Integer> gemsToSwipe = (List<Integer>) data.getExtras().get("gemsToRemove");

            if (gemsToSwipe != null) {
                // Working copy of the player's gems, used to match the requested values.
                List<Item> gemsList = gameActivity.getGame().getPlayer().getItemTypeList(ItemType.GEM);
                Timber.w("gemsList size: " + gemsList.size());
                Gem gemToRemove = null;
                // Each requested value is matched with the first gem of that value in gemsList.
                // Removing the gem from gemsList as well keeps a second request from matching the
                // same gem; with two gems of value 5, the list [5, 5] removes both.
                for (Integer i : gemsToSwipe) {
                    for (Item item : gemsList) {
                        if (((Gem) item).getValue() == i) {
                            gemToRemove = (Gem)item;
                            break;
                        }
                    }
                    if (gemToRemove == null) {
                        continue;
                    }
                    Timber.w("gemsToRemove: " + gemToRemove + " - value: " + gemToRemove.getValue());
                    gemsList.remove(gemToRemove);
                    gameActivity.getGame().getPlayer().removeItem(gemToRemove);
                }
            }

            Gem craftedGem = new Gem(gameActivity);
            // getInt returns 0 when "gemValue" is absent.
            craftedGem.setValue(data.getExtras().getInt("gemValue"));
            if (craftedGem != null)  {
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_gemologist_combined_gems_into) + "</font> " + craftedGem.toString() + "<font color=\"#FFFFFF\">!</font>");
                Sound.playLevelUpSound(gameActivity.getGame());
                // The gem is added after the toast and the sound, through checkAddItem.
                gameActivity.getGame().getPlayer().checkAddItem(craftedGem);
            }
        }
    }
}
