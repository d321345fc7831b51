/*
 * Takes an equipped item off the player through the equipment's unequip method, plays the select
 * sound, shows a toast naming the item and returns to the equipment screen.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserUnequip implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Sound.playSelectSound(game);
        // unequip receives the player as well as the item; the toast below follows whatever it
        // does.
        player.getEquipment().unequip(player, item);
        String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_unequipped)+" </font>"+item.toString(activity);
        activity.makeToast(text);
        activity.showEquipment();
    }
}
