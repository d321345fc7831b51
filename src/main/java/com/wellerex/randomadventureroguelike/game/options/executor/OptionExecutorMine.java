/*
 * Handles the mine option: it takes the current game from the activity, switches exploring off,
 * then runs the mine action for the player at the current location.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;

public class OptionExecutorMine implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        game.setState(GameState.NOT_EXPLORING);
        // Unlike skinning, the mine action also receives the game itself.
        Action.mine(game.getPlayer(), game.getLocation(), game);
    }
}
