/*
 * Eats a food item: plays the eat sound, lets the player apply the food, then removes it from the
 * inventory and redraws the inventory view.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Food;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserEat implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Sound.playEatSound(game);
        // The cast requires a Food instance; any other item throws ClassCastException.
        player.eatFood((Food) item);
        player.getInventory().remove(item);
        activity.showInventory();
    }
}
