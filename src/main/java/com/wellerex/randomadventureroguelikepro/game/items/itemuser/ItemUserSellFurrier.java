package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

/**
 * Sells to the furrier at the item's own sell price, with no refusal path and no limit on the
 * buyer's gold.
 */
public class ItemUserSellFurrier implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player p = game.getPlayer();
        // The price is taken from the item itself, so a zero price still removes the item for no
        // gold.
        int goldEarned = item.getSellPrice();
        Sound.playGoldSound(game);
        p.addGold(goldEarned);
        // The item is removed only after the gold has been credited.
        p.getInventory().remove(item);
        String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_sold)+"</font> " +
                item.toString(activity) + " " +
                "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_for)+"</font> " +
                "<font color=\"#FFD700\">" + goldEarned + "</font> " +
                "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_gold)+".</font>";
        activity.makeToast(text);
        // Redraws the furrier's sell screen so the sold item disappears from it.
        game.showFurrier(OptionType.SELL);
    }
}
