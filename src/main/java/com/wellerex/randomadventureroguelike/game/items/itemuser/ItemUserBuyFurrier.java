/*
 * Sells a tool from the furrier at the player's location for the item's own buy price. The
 * purchase needs enough gold and a successful checkAddItem. On success gold is removed, and the
 * tool is swapped in the furrier's list for a freshly generated tool of the same tool and ore type
 * at the current island level. A missing-space or missing-gold toast is shown otherwise. The
 * furrier's buy view is refreshed on every path.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserBuyFurrier implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        Game game = gameActivity.getGame();
        Player player = game.getPlayer();
        Furrier furrier = game.getLocation().getFurrier();
        int goldGiven = item.getBuyPrice();
        if (player.getGold() >= goldGiven) {
            if (player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                player.removeGold(goldGiven);
                // Precondition: items offered by the furrier are Tools, since this cast would
                // otherwise throw ClassCastException.
                Tool tool = (Tool) item;
                // The new stock item is built from the bought tool's own tool type and ore type,
                // scaled to the island level current at purchase time.
                Tool newTool = ItemGenerator.generateTool(gameActivity, tool.getToolType(), tool.getOreType(), game.getIslandLevel());
                // Remove and then append keeps the furrier's list at the same length, with the
                // replacement placed last.
                furrier.getItemList().remove(item);
                furrier.getItemList().add(newTool);
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_bought) +
                        " </font>" + item.toString(gameActivity) + " <font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.text_for) + "</font> <font color=\"#FFD700\">" + goldGiven +
                        "</font> <font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_gold) + ".</font>");
            } else {
                gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.you_dont_have_enough_space) + "</font>");
            }
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                    gameActivity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        // This is reached after success and after both failure toasts alike.
        game.showFurrier(OptionType.BUY);
    }
}
