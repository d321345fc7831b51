/*
 * Buys a tool or treasure map from the treasure hunter at the player's location, charging the
 * item's own buy price. The player needs enough gold and a successful checkAddItem. On success the
 * gold is removed and the bought item is replaced in the treasure hunter's list according to its
 * type. A tool is replaced by a fresh tool of the same kinds. A map is replaced by a new map for
 * the player's location whose prices are raised from the old one. The treasure hunter's buy view
 * is redrawn on every path.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Tool;
import com.wellerex.randomadventureroguelike.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelike.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserBuyTreasureHunter implements ItemUser {

    @Override
    public void use(GameActivity gameActivity, Item item) {
        Game game = gameActivity.getGame();
        Player player = game.getPlayer();
        TreasureHunter treasureHunter = game.getLocation().getTreasureHunter();
        int goldGiven = item.getBuyPrice();
        if (player.getGold() >= goldGiven) {
            if (player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                player.removeGold(goldGiven);
                // Only TOOL and TREASURE_MAP restock. Any other item type is still paid for and
                // added to the player, but it stays in the treasure hunter's list unchanged.
                if (item.getType().equals(ItemType.TOOL)) {
                    Tool tool = (Tool) item;
                    // The new tool copies the bought tool's tool type and ore type at the current
                    // island level.
                    Tool newTool = ItemGenerator.generateTool(gameActivity, tool.getToolType(), tool.getOreType(),
                            game.getIslandLevel());
                    treasureHunter.getItemList().remove(item);
                    treasureHunter.getItemList().add(newTool);
                } else if (item.getType().equals(ItemType.TREASURE_MAP)) {
                    TreasureMap map = (TreasureMap) item;
                    // The new map is generated for the player's current location and island level
                    // before its prices are overwritten below.
                    Item newMap = ItemGenerator.generateTreasureMap(gameActivity, player.getLocation(), game.getIslandLevel());
                    // Each replacement map costs more than the last. For example, a map bought at
                    // 500 with a sell price of 250 is replaced by one priced at 700 to buy and 350
                    // to sell. The raised prices then compound on later purchases.
                    newMap.setBuyPrice(map.getBuyPrice() + 200);
                    newMap.setSellPrice(map.getSellPrice() + 100);
                    // As in the tool branch, removal followed by an append keeps the list length
                    // and puts the new map last.
                    treasureHunter.getItemList().remove(item);
                    treasureHunter.getItemList().add(newMap);
                }
                gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_bought) +
                        " </font>" + item.toString(gameActivity) + " <font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.text_for) + " </font><font color=\"#FFD700\">" + goldGiven +
                        "</font> <font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_gold) + ".</font>");
            } else {
                gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.you_dont_have_enough_space) + "</font>");
            }
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                    gameActivity.getString(R.string.text_you_dont_have_enough_gold) + "</font>");
        }
        // This runs after success and after both failure toasts.
        game.showTreasureHunter(OptionType.BUY);
    }
}
