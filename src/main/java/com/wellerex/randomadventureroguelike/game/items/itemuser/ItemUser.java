/*
 * Declares one callback that applies an action to a chosen item within the running activity.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.items.Item;

public interface ItemUser {

    void use(GameActivity activity, Item item);

}
