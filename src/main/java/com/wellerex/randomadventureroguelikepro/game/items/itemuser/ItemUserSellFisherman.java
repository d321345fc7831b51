package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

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
        int goldEarned = item.getSellPrice();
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
