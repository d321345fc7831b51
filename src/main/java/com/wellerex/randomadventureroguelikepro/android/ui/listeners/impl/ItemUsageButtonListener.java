/*
 * Applies an item action picked from a button: the ItemUsage chosen at construction names an
 * ItemUser subclass, which is loaded by reflection and asked to use the item, after which the
 * player status output is refreshed.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl;

import android.util.Log;
import android.view.View;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelikepro.enums.ItemUsage;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.itemuser.ItemUser;

/**
 * Clase que implementa OnClickListener
 * Botones de uso de items
 */
public class ItemUsageButtonListener extends BaseOnClickListener {

    private static final String TAG = ItemUsageButtonListener.class.getSimpleName();

    private Item item;
    private ItemUsage itemUsage;

    public ItemUsageButtonListener(final GameActivity main, final Item item, final ItemUsage itemUsage) {
        super(main);
        this.item = item;
        this.itemUsage = itemUsage;
    }

    private void checkType(Game game, Player player) {
        // The identifier is appended directly to ItemUser's fully qualified name, so an identifier
        // "Drop" would load "...itemuser.ItemUserDrop"; that class must exist and have an
        // accessible no-argument constructor.
        final String className = ItemUser.class.getName() + itemUsage.getIdentifier();
        try {
            // A new ItemUser instance is created on each click; none is cached.
            final ItemUser iu = (ItemUser) Class.forName(className).newInstance();
            iu.use(game.getMain(), item);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "ClassNotFoundException en ItemUsageButtonListener para className: " + className, e);
        } catch (InstantiationException e) {
            Log.e(TAG, "InstantiationException en ItemUsageButtonListener para className: " + className, e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "IllegalAccessException en ItemUsageButtonListener para className: " + className, e);
        }
    }

    /**
     * Diferencia segun tipo de opcion
     */
    @Override
    public void onClick(final View view) {
        Game mGame = getMain().getGame();
        Player player = mGame.getPlayer();

        checkType(mGame, player);

        getMain().updatePlayerStatusOutput(player);
    }


}
