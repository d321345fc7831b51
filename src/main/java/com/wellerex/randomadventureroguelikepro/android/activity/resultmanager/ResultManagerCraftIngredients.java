/*
 * Finishes choosing crafting ingredients. On success it takes the craft from the intent, removes
 * each item the craft uses from the player's inventory, then starts the crafting prompt; otherwise
 * it shows a toast about wrong ingredients.
 */
package com.wellerex.randomadventureroguelikepro.android.activity.resultmanager;

import android.content.Intent;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.items.Craft;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

public class ResultManagerCraftIngredients implements ResultManager {

    private static final String TAG = ResultManagerCraftIngredients.class.getSimpleName();
    @Override
    public void manage(GameActivity gameActivity, Intent intent) {
        // A null intent and a missing craftOk flag both count as failure and go to the toast
        // branch.
        if(intent != null && intent.getBooleanExtra("craftOk", false)) {
            Craft c = (Craft) intent.getExtras().get("craft");
            // Inventory size is logged before and after each removal, so a log shows whether each
            // ingredient really left the inventory.
            for(Item i: c.getItemsToUse()) {
                Log.d(TAG, ">>>> removing item from player - item: " + i);
                Log.d(TAG, ">>>> inventory size: " + gameActivity.getGame().getPlayer().getInventory().size());
                gameActivity.getGame().getPlayer().removeItem(i);
                Log.d(TAG, ">>>> inventory size: " + gameActivity.getGame().getPlayer().getInventory().size());
            }
            // Runs after every removal, so the prompt starts with the ingredients already gone.
            gameActivity.getPrompterTimer().promptCrafting(gameActivity, c);
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_craft_dont_have_selected_correct_ingredients) + "</font><font color=\"#FFFFFF\">!</font>");
        }
    }
}
