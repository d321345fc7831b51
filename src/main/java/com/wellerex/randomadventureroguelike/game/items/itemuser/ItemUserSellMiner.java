package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

/**
 * Sells to the miner at the item's own sell price, with no refusal or gold limit.
 */
public class ItemUserSellMiner implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player p = game.getPlayer();
        // A zero or negative sell price is passed straight to addGold.
        // A stack is sold whole, at its unit price times its amount, as the sell list shows it.
        int goldEarned = item.getSellPrice() * item.getAmount();
        Sound.playGoldSound(game);
        p.addGold(goldEarned);
        // The item is removed after the gold is added, and its text is still used in the message
        // below.
        p.getInventory().remove(item);
        String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_sold)+"</font> " +
                item.toString(activity) +
                " <font color=\"#FFFFFF\">"+activity.getString(R.string.text_for)+"</font> <font color=\"#FFD700\">" +
                goldEarned +
                "</font> <font color=\"#FFFFFF\">"+activity.getString(R.string.text_gold)+".</font>";
        activity.makeToast(text);
        // Redraws the miner's sell screen so the sold item is no longer listed.
        game.showMiner(OptionType.SELL);
    }
}
