/*
 * Sells an inventory item to the shop at the game's current location and reports the result in an
 * HTML-coloured toast. The item type must allow shop sales, then Shop.sellItem sets the price;
 * only a positive result moves gold to the player and removes the item from the inventory.
 * Whatever the outcome, the shop's sell view is shown again.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import android.util.Log;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserSell implements ItemUser {

    private static final String TAG = ItemUserSell.class.getSimpleName();

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player p = game.getPlayer();
        p.getLocation();
        Shop shop = game.getLocation().getShop();
        int goldEarned;
        if (item.getType().isShopSoldable()) {// Can be bought
            // sellItem returns the gold paid: -1 means the shop refuses the item, a positive value
            // is the payment, and any other value, such as 0, falls through to the not-enough-gold
            // message.
            goldEarned = shop.sellItem(item);
            Log.i(TAG, ">>>> goldEarned: "+goldEarned);
            if (goldEarned == -1) {
                String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_shop_doesnt_want_that_item)+"</font>";
                activity.makeToast(text);
            } else if (goldEarned > 0) { //if there is enough gold on the shop
                Sound.playGoldSound(game);
                // Gold is added and the item removed only in this branch, so a refused or
                // unaffordable sale leaves the inventory unchanged.
                p.addGold(goldEarned);
                p.getInventory().remove(item);
                String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_sold)+"</font> " +
                        item.toString(activity) +
                        " <font color=\"#FFFFFF\">"+activity.getString(R.string.text_for)+"</font> <font color=\"#FFD700\">" +
                        goldEarned +
                        "</font> <font color=\"#FFFFFF\">"+activity.getString(R.string.text_gold)+".</font>";
                activity.makeToast(text);
            } else {
                String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_shop_not_enough_gold)+"</font>";
                activity.makeToast(text);
            }
        } else {
            String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_shop_doesnt_want_that_item)+"</font>";
            activity.makeToast(text);
        }
        // Runs after every branch, so the sell list is redrawn after a sale and after a refusal
        // alike.
        activity.showShop(OptionType.SELL);
    }
}
