/*
 * Moves an item from the player's stash into the inventory. The inventory must accept the item
 * through checkAddItem before the stash's getItem is called and the stash view is redrawn. If
 * there is no room, a toast is shown and the stash is not touched.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserPickup implements ItemUser {
    @Override
    public void use(GameActivity gameActivity, Item item) {
        Game game = gameActivity.getGame();
        Player player = game.getPlayer();
        Sound.playSelectSound(game);
        if (player.checkAddItem(item)) {
            // This call is reached only after the inventory accepted the item, so the stash
            // changes only on success.
            player.getStash().getItem(item);
            gameActivity.showStash(true);
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                    gameActivity.getString(R.string.text_not_enough_space) + "</font>");
        }
    }
}
