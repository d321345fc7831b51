/*
 * Drops an inventory item at the player's current location, playing a sound and toasting the
 * item's name first. Types flagged for cleanup go into the location's visible items and all others
 * into its regular items. The item then leaves the inventory and the inventory view is redrawn.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserDrop implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Location location = player.getLocation();
        Sound.playDropSound(game);
        activity.makeToast("<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_dropped_caps) +
                "</font> " +
                item.toString(activity));
        if(item.getType().isToClean()) {
            location.addVisibleItem(item); // si l'objet est à nettoyer, le mettre dans les objets visibles
        } else {
            location.addItem(item);
        }
        // Removal follows placement, so the inventory drops the same instance the location now
        // holds.
        player.getInventory().remove(item);
        activity.showInventory();
    }
}
