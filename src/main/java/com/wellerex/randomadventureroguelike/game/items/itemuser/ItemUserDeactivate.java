package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;

/**
 * Deactivating an item from the inventory. It makes the same useTorch call as activation, and the
 * turn follows it.
 */
public class ItemUserDeactivate implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        // Every deactivation costs a turn, even when the item is not a torch and nothing else
        // happens.
        Game game = activity.getGame();
        Player player = game.getPlayer();
        if(item.getType().equals(ItemType.TORCH)) {
            // useTorch toggles, so a lit torch is put out.
            player.useTorch((Torch) item);
        }
        game.makeTurn(OptionType.CONTINUE);
    }
}
