/*
 * Buys a tool from the fisherman at the player's location, charged at the item's own buy price. If
 * the player has the gold and checkAddItem succeeds, the gold is removed. The bought tool is then
 * replaced in the fisherman's list by a newly generated tool with the same tool type and ore type
 * at the current island level, so the list keeps its size. The fisherman's buy view is redrawn
 * after success or either failure.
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
import com.wellerex.randomadventureroguelike.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserBuyFisherman implements ItemUser {
    @Override
    public void use(GameActivity gameActivity, Item item) {
        Game game = gameActivity.getGame();
        Player player = game.getPlayer();
        Fisherman fisherman = game.getLocation().getFisherman();
        int goldGiven = item.getBuyPrice();
        if (player.getGold() >= goldGiven) {
            if (player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                player.removeGold(goldGiven);
                // Precondition: everything the fisherman offers is a Tool, otherwise this cast
                // throws ClassCastException.
                Tool tool = (Tool) item;
                // The replacement copies the bought tool's tool type and ore type but uses the
                // island level at the time of purchase.
                Tool newTool = ItemGenerator.generateTool(gameActivity, tool.getToolType(), tool.getOreType(), game.getIslandLevel());
                // Removing the bought instance and then appending the new tool leaves the list
                // length unchanged. The new tool goes to the end of the list, not into the old
                // slot.
                fisherman.getItemList().remove(item);
                fisherman.getItemList().add(newTool);
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_bought) +
                        " </font>" + item.toString(gameActivity) + " <font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.text_for) + "</font> <font color=\"#FFD700\">" + goldGiven +
                        "</font><font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_gold) + ".</font>");
            } else {
                gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.you_dont_have_enough_space) + "</font>");
            }
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                    gameActivity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        // This runs on every path, so the list is redrawn whether or not the purchase went
        // through.
        game.showFisherman(OptionType.BUY);
    }
}
