/*
 * Applies an item when its usage button is tapped. It finds an ItemUser implementation at run time
 * from the button's ItemUsage, calls that class's use method with the activity and the item, and
 * then refreshes the player's views. The concrete user class is resolved by name rather than
 * referenced directly, so each usage needs a class with the matching name.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.util.Log;
import android.view.View;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemUsage;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.itemuser.ItemUser;

public class ItemUsageButtonListener extends BaseOnClickListener {

    private static final String TAG = ItemUsageButtonListener.class
            .getSimpleName();
    private Item item;
    private ItemUsage itemUsage;

    public ItemUsageButtonListener(GameActivity main, Item item,
            ItemUsage itemUsage) {
        super(main);
        this.item = item;
        this.itemUsage = itemUsage;
    }

    /**
     * Uses reflection to look for the class with which to use the item.
     */
    private void checkType(Game game, Player player) {
        // The identifier is appended to ItemUser's fully qualified name with no separator, so an
        // identifier Foo resolves to ItemUserFoo in ItemUser's package. newInstance needs an
        // accessible no-argument constructor on that class.
        String className = ItemUser.class.getName() + itemUsage.getIdentifier();
        try {
            Class<?> itemUser = Class.forName(className);
            ((ItemUser) itemUser.newInstance()).use(game.getMain(), item);
        } catch (ClassNotFoundException e) {
            // Lookup and construction failures are only logged, and onClick still goes on to
            // refresh the player views.
            Log.e(TAG,
                    "ClassNotFoundException en ItemUsageButtonListener para className: "
                            + className, e);
        } catch (InstantiationException e) {
            Log.e(TAG,
                    "InstantiationException en ItemUsageButtonListener para className: "
                            + className, e);
        } catch (IllegalAccessException e) {
            Log.e(TAG,
                    "IllegalAccessException en ItemUsageButtonListener para className: "
                            + className, e);
        }
    }

    @Override
    public void onClick(View v) {
        Game game = getMain().getGame();
        Player player = game.getPlayer();

        checkType(game, player);

        getMain().updatePlayerViews(player);
    }
}
