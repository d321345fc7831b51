package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.actions.Action;

public class OptionExecutorSkin implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        // The state leaves exploring first; unlike mining, skinning receives only the player and
        // location, not the game.
        game.setState(GameState.NOT_EXPLORING);
        Action.skin(game.getPlayer(), game.getLocation());
    }
}
