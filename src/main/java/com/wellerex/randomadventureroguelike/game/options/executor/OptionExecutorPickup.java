/*
 * Handles the pickup option by asking the activity to prompt the current player to pick up items.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorPickup implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        gameActivity.promptPickUp(gameActivity.getGame().getPlayer());
    }
}
