package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.items.Item;

/**
 * One action the player can apply to an item, given the activity that holds the current game.
 */
public interface ItemUser {

    void use(GameActivity activity, Item item);

}
