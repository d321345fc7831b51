/*
 * Handles the wait option: the game is put in the WAITING state, and a combat check runs only when
 * a monster can be there.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class OptionExecutorWait implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        final Location location = game.getLocation();
        // The state is set before any combat check, so the check runs while the game is already
        // WAITING.
        game.setState(GameState.WAITING);
        // Both conditions must hold, a monster-inhabited location and a living monster; otherwise
        // the player simply waits.
        if (game.getLocation().isMonsterInhabited() && location.isMonsterAlive()) {
            Action.checkIfCombat(game, game.getPlayer(), location);
        }
    }
}
