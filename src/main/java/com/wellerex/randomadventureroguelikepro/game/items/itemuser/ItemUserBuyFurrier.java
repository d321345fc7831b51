/*
 * Buys a tool from the location's furrier at the item's listed buy price. Gold is checked before
 * space; when both pass, gold is deducted and the bought tool is swapped in the furrier's list for
 * a newly generated one matching its tool and ore type at the current island level. The furrier's
 * own gold is not touched. Each failing check gets its own toast, and the furrier buy screen is
 * redrawn at the end in all cases.
 */
package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Tool;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Furrier;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class ItemUserBuyFurrier implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Furrier furrier = game.getLocation().getFurrier();
        // The item's own buy price is used, not one set by the seller.
        int price = item.getBuyPrice();
        if(player.getGold() >= price) {
            // Reached only for affordable items, so a full inventory never costs gold.
            if(player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                player.removeGold(price);
                // Every furrier item is expected to be a Tool; other types would throw
                // ClassCastException here.
                Tool tool = (Tool) item;
                // Matching types and island level keep the restocked tool comparable to the one
                // sold.
                Item replacement = ItemGenerator.generateTool(activity, tool.getToolType(), tool.getOreType(), game.getIslandLevel());
                // The bought instance is taken out and the new tool is appended in its place.
                furrier.getItemList().remove(item);
                furrier.getItemList().add(replacement);
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_bought) +
                        " </font>" +
                        item.toString(activity) +
                        " <font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_for) + "</font> <font color=\"#FFD700\">" +
                        price +
                        "</font> <font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_gold)+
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
        // Runs after every branch so the buy list is rebuilt with current stock.
        game.showFurrier(OptionType.BUY);
    }
}
