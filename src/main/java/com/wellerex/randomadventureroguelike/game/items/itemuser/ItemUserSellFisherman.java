package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

/**
 * Sells to the fisherman at the item's own sell price; nothing here checks for refusal or a gold
 * limit.
 */
public class ItemUserSellFisherman implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player p = game.getPlayer();
        // The price is read before the item is removed, so the message shows the amount that was
        // paid.
        // A stack is sold whole, at its unit price times its amount, as the sell list shows it.
        int goldEarned = item.getSellPrice() * item.getAmount();
        Sound.playGoldSound(game);
        // Gold is added before the item leaves the inventory; the sale always completes.
        p.addGold(goldEarned);
        p.getInventory().remove(item);
        String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_sold)+"</font> " +
                item.toString(activity) +
                " <font color=\"#FFFFFF\">"+activity.getString(R.string.text_for)+"</font> <font color=\"#FFD700\">" +
                goldEarned +
                "</font> <font color=\"#FFFFFF\">"+activity.getString(R.string.text_gold)+".</font>";
        activity.makeToast(text);
        // Redraws the fisherman's sell screen through the game, not the activity.
        game.showFisherman(OptionType.SELL);

    }
}
