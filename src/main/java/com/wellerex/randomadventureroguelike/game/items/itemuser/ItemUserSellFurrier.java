package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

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
        // A stack is sold whole, at its unit price times its amount, as the sell list shows it.
        int goldEarned = item.getSellPrice() * item.getAmount();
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
