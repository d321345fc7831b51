/*
 * Buys a tool from the location's miner at the item's buy price. Affordability is checked first,
 * then inventory space; on success gold is deducted and the miner's list swaps the sold tool for a
 * newly generated one with the same tool and ore type at the current island level. The miner
 * receives no gold. A failed check toasts its reason, and the miner buy screen is redrawn
 * afterwards in every case.
 */
package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Tool;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Miner;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class ItemUserBuyMiner implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        // Fixed before any change so the toast reports what was actually deducted.
        int price = item.getBuyPrice();
        Miner miner = game.getLocation().getMiner();
        if(player.getGold() >= price) {
            // A full inventory leaves gold and the miner's stock untouched.
            if(player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                player.removeGold(price);
                // Assumes the miner only lists Tool items; other types throw ClassCastException.
                Tool tool = (Tool) item;
                // Restocks with the same kinds of tool and ore as the one just bought.
                Item replacement = ItemGenerator.generateTool(activity, tool.getToolType(), tool.getOreType(), game.getIslandLevel());
                // Removing the sold instance and appending the new tool keeps the offer size the
                // same.
                miner.getItemList().remove(item);
                miner.getItemList().add(replacement);
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_bought) + " </font>" +
                        item.toString(activity) +
                        " <font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_for) +
                        " </font><font color=\"#FFD700\">" +
                        price +
                        "</font><font color=\"#FFFFFF\"> " +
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
        // Runs on every path, so the miner's list is rebuilt after each attempt.
        game.showMiner(OptionType.BUY);
    }
}
