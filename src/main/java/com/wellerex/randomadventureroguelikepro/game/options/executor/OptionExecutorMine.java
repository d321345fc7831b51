package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.actions.Action;

public class OptionExecutorMine implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        // The state leaves exploring before mining starts, so the mine action always runs with
        // NOT_EXPLORING already set.
        game.setState(GameState.NOT_EXPLORING);
        Action.mine(game.getPlayer(), game.getLocation(), game);
    }
}
