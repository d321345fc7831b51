/*
 * Buys a tool from the miner at the player's location at the item's own buy price. With enough
 * gold and a successful checkAddItem, gold is removed. The bought tool is then exchanged in the
 * miner's list for a newly generated tool of the same tool type and ore type at the current island
 * level, keeping the stock the same size. Failures only show a toast. The miner's buy view is
 * redrawn afterwards on every path.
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
import com.wellerex.randomadventureroguelike.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserBuyMiner implements ItemUser {
    @Override
    public void use(GameActivity gameActivity, Item item) {
        Game game = gameActivity.getGame();
        Player player = game.getPlayer();
        // The price is read before anything changes, so the toast shows exactly the amount that
        // was removed.
        int goldGiven = item.getBuyPrice();
        Miner miner = game.getLocation().getMiner();
        if (player.getGold() >= goldGiven) {
            if (player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                player.removeGold(goldGiven);
                // Precondition: the miner's items are Tools, or this cast throws
                // ClassCastException.
                Tool tool = (Tool) item;
                // The generated replacement keeps the bought tool's tool and ore type at the
                // island level in effect when it is bought.
                Tool newTool = ItemGenerator.generateTool(gameActivity, tool.getToolType(), tool.getOreType(), game.getIslandLevel());
                // The bought item is removed and the replacement is appended, so the list length
                // is unchanged and the new tool sits last.
                miner.getItemList().remove(item);
                miner.getItemList().add(newTool);
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_bought) +
                        " </font>" + item.toString(gameActivity) + " <font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.text_for) + " </font><font color=\"#FFD700\">" + goldGiven +
                        "</font><font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_gold) + ".</font>");
            } else {
                gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.you_dont_have_enough_space) + "</font>");
            }
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                    gameActivity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        game.showMiner(OptionType.BUY);
    }
}
