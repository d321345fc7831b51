package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

/**
 * Sells to the lumberjack at the item's own sell price; every call completes the sale.
 */
public class ItemUserSellLumberjack implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player p = game.getPlayer();
        // There is no buyer-side gold check, so the full sell price is always paid.
        // A stack is sold whole, at its unit price times its amount, as the sell list shows it.
        int goldEarned = item.getSellPrice() * item.getAmount();
        Sound.playGoldSound(game);
        p.addGold(goldEarned);
        // The inventory entry is dropped after payment, and the item object is still used for the
        // message.
        p.getInventory().remove(item);
        String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_sold)+"</font> " +
                item.toString(activity) +
                " <font color=\"#FFFFFF\">"+activity.getString(R.string.text_for)+"</font> <font color=\"#FFD700\">" +
                goldEarned +
                "</font> <font color=\"#FFFFFF\">"+activity.getString(R.string.text_gold)+".</font>";
        activity.makeToast(text);
        // Redraws the lumberjack's sell screen so the list matches the inventory.
        game.showLumberjack(OptionType.SELL);
    }
}
