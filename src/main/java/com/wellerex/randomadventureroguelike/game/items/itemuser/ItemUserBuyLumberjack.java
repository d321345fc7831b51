/*
 * Buys a tool from the lumberjack at the player's location, charging item.getBuyPrice(). Gold is
 * checked first and inventory room second. Only when both pass is gold deducted and the bought
 * tool replaced in the lumberjack's list by a newly generated tool with the same tool type and ore
 * type at the current island level. A toast reports the result or the reason for failure. The
 * lumberjack's buy view is then redrawn in every case.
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
import com.wellerex.randomadventureroguelike.game.location.content.impl.Lumberjack;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserBuyLumberjack implements ItemUser {
    @Override
    public void use(GameActivity gameActivity, Item item) {
        Game game = gameActivity.getGame();
        Player player = game.getPlayer();
        Lumberjack lumberjack = game.getLocation().getLumberjack();
        int goldGiven = item.getBuyPrice();
        if (player.getGold() >= goldGiven) {
            if (player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                player.removeGold(goldGiven);
                // The cast relies on the lumberjack only offering Tools; any other item type would
                // throw ClassCastException here.
                Tool tool = (Tool) item;
                // The replacement matches the bought tool's tool and ore type, but its level
                // follows the island level at the moment of purchase.
                Tool newTool = ItemGenerator.generateTool(gameActivity, tool.getToolType(), tool.getOreType(), game.getIslandLevel());
                // The bought instance leaves the list and the new tool is appended, so the stock
                // count stays the same and the order shifts by one.
                lumberjack.getItemList().remove(item);
                lumberjack.getItemList().add(newTool);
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
        // This runs after every outcome, so the screen always shows the lumberjack's current
        // stock.
        game.showLumberjack(OptionType.BUY);
    }
}
