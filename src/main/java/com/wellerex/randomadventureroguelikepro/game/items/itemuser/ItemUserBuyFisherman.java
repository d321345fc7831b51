/*
 * Buys a tool from the location's fisherman at the item's own buy price. When the player can
 * afford it and has room, gold is deducted, the bought tool leaves the fisherman's list and a
 * newly generated tool of the same tool and ore type, built for the current island level, takes
 * its place, so each purchase is restocked. Unlike the shop purchase, the seller receives no gold.
 * Failed checks toast a reason, and the fisherman buy screen is redrawn either way.
 */
package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Tool;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Fisherman;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class ItemUserBuyFisherman implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Fisherman fisherman = game.getLocation().getFisherman();
        // Read once so the check, the deduction and the toast all use the same amount.
        final int price = item.getBuyPrice();
        if(player.getGold() >= price) {
            if(player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                player.removeGold(price);
                // The cast assumes every item the fisherman sells is a Tool; anything else throws
                // ClassCastException.
                Tool tool = (Tool) item;
                // Built from the bought tool's types before it leaves the list.
                Item replacement = ItemGenerator.generateTool(activity, tool.getToolType(), tool.getOreType(), game.getIslandLevel());
                // Removal finds the bought instance in the list; the replacement is appended at
                // the end.
                fisherman.getItemList().remove(item);
                fisherman.getItemList().add(replacement);
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_bought) +
                        " </font>" +
                        item.toString(activity) +
                        " <font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_for) +
                        "</font> <font color=\"#FFD700\">" +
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
        // Redrawn whatever the outcome, so the list shows the restocked tool.
        game.showFisherman(OptionType.BUY);
    }
}
