package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

/**
 * Unequips an armour piece, with Equipment.unequip deciding what happens to the item.
 */
public class ItemUserUnequip implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Sound.playSelectSound(game);
        // The player is passed in so that unequip can act on the player's inventory or stats.
        player.getEquipment().unequip(player, item);
        String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_unequipped)+" </font>"+item.toString(activity);
        activity.makeToast(text);
        // Shows the equipment screen, not the inventory.
        activity.showEquipment();
    }
}
