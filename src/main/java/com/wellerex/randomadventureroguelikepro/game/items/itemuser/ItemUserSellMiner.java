package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

/**
 * Sells to the miner at the item's own sell price, with no refusal or gold limit.
 */
public class ItemUserSellMiner implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player p = game.getPlayer();
        // A zero or negative sell price is passed straight to addGold.
        int goldEarned = item.getSellPrice();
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
