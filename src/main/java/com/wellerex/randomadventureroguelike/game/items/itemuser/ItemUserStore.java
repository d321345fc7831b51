/*
 * Moves an item from the player's inventory into the stash, playing the select sound first. The
 * item is removed from the inventory only if the stash accepted it; otherwise a not-enough-space
 * toast is shown.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserStore implements ItemUser {
    @Override
    public void use(GameActivity gameActivity, Item item) {
        Game game = gameActivity.getGame();
        Player player = game.getPlayer();
        Sound.playSelectSound(game);
        // The stash's own item list and size limit are passed with the item's full amount, so the
        // whole stack is stored. The inventory copy is removed only when addItemByAmount returns
        // true.
        if (ItemsManager.addItemByAmount(player.getStash().getItems(), player.getStash().getSize(), item, item.getAmount())) {
            player.removeItem(item);
            // The stash view is redrawn with false here, while the pickup handler passes true.
            gameActivity.showStash(false);
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                    gameActivity.getString(R.string.text_not_enough_space) + "</font>");
        }
    }
}
