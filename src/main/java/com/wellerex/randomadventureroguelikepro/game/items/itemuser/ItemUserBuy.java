/*
 * Buys an item from the location's shop. The price is asked of the shop, and the player must first
 * afford it and then have room for it. Only when both checks pass is gold moved from player to
 * shop and the item taken out of the shop's stock. Each failed check shows its own toast instead,
 * and the shop buy screen is redrawn in every case.
 */
package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class ItemUserBuy implements ItemUser {

    private static final String TAG = ItemUserBuy.class.getSimpleName();

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Shop shop = game.getLocation().getShop();
        // Price comes from the shop for this item, not from the item's own buy price.
        int price = shop.getBuyPrice(item);
        if(player.getGold() >= price) {
            // Runs only after gold suffices, so the space check is skipped for items the player
            // cannot afford.
            if(player.checkAddItem(item)) {
                Sound.playGoldReverseSound(game);
                // Gold is taken only once both checks have passed, so a failed purchase costs
                // nothing.
                player.removeGold(price);
                shop.removeItem(item);
                // The shop gains exactly the amount the player lost.
                shop.addGold(price);
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_bought) + " </font>" +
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
        // Runs on success and failure alike so the list reflects current stock and gold.
        activity.showShop(OptionType.BUY);
    }
}
