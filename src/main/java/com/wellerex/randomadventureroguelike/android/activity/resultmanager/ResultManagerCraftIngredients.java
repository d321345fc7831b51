/*
 * Applies the result of choosing crafting ingredients. When the result reports craftOk, each item
 * listed in the Craft is taken out of the player's inventory, and the craft is then handed to the
 * prompter timer. A null result or a false flag only shows a message that the chosen ingredients
 * are wrong.
 */
package com.wellerex.randomadventureroguelike.android.activity.resultmanager;

import android.content.Intent;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.entities.Inventory;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.StackableItem;
import com.wellerex.randomadventureroguelike.game.items.impl.Ore;

public class ResultManagerCraftIngredients implements ResultManager {

    @Override
    public void manage(GameActivity gameActivity, Intent data) {
        // A null result counts the same as a failed craft.
        boolean craftOk = data != null && data.getBooleanExtra("craftOk", false);
        if (craftOk) {
            Inventory inventory = gameActivity.getGame().getPlayer().getInventory();
            Craft craft = (Craft)data.getExtras().get("craft");

            // Stackable items lose one unit per listed entry. Ores are removed by both item type
            // and ore type, so only the matching ore goes. Other items are removed by item type.
            for (Item item : craft.getItemsToUse()) {
                if (item instanceof StackableItem) {
                    inventory.increaseItemAmountByType(item.getType(), -1);
                } else {
                    if (ItemType.ORE.equals(item.getType())) {
                        inventory.removeItemByTypeAndOreType(item.getType(), ((Ore)item).getOreType());
                    } else {
                        inventory.removeItemByType(item.getType());
                    }
                }
            }

            // Called only after the ingredients are removed, so the craft prompt sees the reduced
            // inventory.
            gameActivity.getPrompterTimer().promptCrafting(gameActivity, craft);
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_craft_dont_have_selected_correct_ingredients) + "</font><font color=\"#FFFFFF\">!</font>");
        }
    }
}
