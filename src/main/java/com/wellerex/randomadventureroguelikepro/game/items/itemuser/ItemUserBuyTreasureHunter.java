/*
 * Buys from the treasure hunter, whose list holds tools and treasure maps, at the item's buy
 * price. After the gold check, the space check and the gold deduction, a tool is replaced by a
 * newly generated tool of the same tool and ore type, while a treasure map is replaced by a new
 * map made for the player's current location with higher prices. An item of any other type is
 * bought without restocking. Gold never goes to the treasure hunter. A toast reports the outcome
 * and the treasure hunter buy screen is redrawn either way.
 */
package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Tool;
import com.wellerex.randomadventureroguelikepro.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.TreasureHunter;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class ItemUserBuyTreasureHunter implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        TreasureHunter treasureHunter = game.getLocation().getTreasureHunter();
        // Read before any change so the toast shows the amount deducted.
        int price = item.getBuyPrice();
        if(player.getGold() >= price) {
            // Space is checked only once the player can afford the item.
            if(player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                player.removeGold(price);
                // The type tests guard the casts below, so only tools and maps are cast.
                if(item.getType().equals(ItemType.TOOL)) {
                    Tool tool = (Tool) item;
                    // The new tool matches the sold tool's types at the current island level.
                    Item replacement = ItemGenerator.generateTool(activity, tool.getToolType(), tool.getOreType(), game.getIslandLevel());
                    treasureHunter.getItemList().remove(item);
                    treasureHunter.getItemList().add(replacement);
                } else if(item.getType().equals(ItemType.TREASURE_MAP)) {
                    TreasureMap oldTreasureMap = (TreasureMap) item;
                    // The new map is built from the player's location and the island level, not
                    // copied from the old map.
                    Item replacement = ItemGenerator.generateTreasureMap(activity, player.getLocation(), game.getIslandLevel());
                    // Prices climb with each purchase; e.g. a map at 300 to buy and 150 to sell
                    // restocks at 500 and 250.
                    replacement.setBuyPrice(oldTreasureMap.getBuyPrice() + 200);
                    replacement.setSellPrice(oldTreasureMap.getSellPrice() + 100);
                    // Removed after its prices are read, since the replacement's prices derive
                    // from them.
                    treasureHunter.getItemList().remove(item);
                    treasureHunter.getItemList().add(replacement);
                }
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_bought) +
                        " </font>" +
                        item.toString(activity) +
                        " <font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_for) + " </font><font color=\"#FFD700\">" +
                        price +
                        "</font> <font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_gold) +
                        ".</font>");
            } else {
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.you_dont_have_enough_space) +
                        "</font>");
            }
        } else {
            activity.makeToast("<font color=\"#FFFFFF\">" +
                    activity.getString(R.string.text_you_dont_have_enough_gold) +
                    "</font>");
        }
        // Redrawn after every branch so the list shows the restocked item or the unchanged one.
        game.showTreasureHunter(OptionType.BUY);
    }
}
