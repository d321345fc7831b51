/*
 * Handles the skin option: the game leaves exploring mode, then the skin action runs for the
 * player at the current location.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;

public class OptionExecutorSkin implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        game.setState(GameState.NOT_EXPLORING);
        // Unlike mining, skinning does not receive the game object, only the player and location.
        Action.skin(game.getPlayer(), game.getLocation());
    }
}
