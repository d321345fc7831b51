/*
 * Sells an item to the treasure hunter: the player gains the gold, loses the item and sees an
 * HTML-coloured toast, then the treasure hunter's sell list is shown again. Every call ends in a
 * sale, since no branch refuses the item or checks its price.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserSellTreasureHunter implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player p = game.getPlayer();
        // There is no shop gold check here, unlike ItemUserSell.
        // A stack is sold whole, at its unit price times its amount, as the sell list shows it.
        int goldEarned = item.getSellPrice() * item.getAmount();
        Sound.playGoldSound(game);
        // For a stack of 3 at a sell price of 5, 15 gold is added here.
        p.addGold(goldEarned);
        p.getInventory().remove(item);
        String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_sold)+"</font> " +
                item.toString(activity) +
                " <font color=\"#FFFFFF\">"+activity.getString(R.string.text_for)+"</font> <font color=\"#FFD700\">" +
                goldEarned +
                "</font> <font color=\"#FFFFFF\">"+activity.getString(R.string.text_gold)+".</font>";
        activity.makeToast(text);
        // Reopens the treasure hunter's sell view once the sale is done.
        game.showTreasureHunter(OptionType.SELL);
    }
}
