package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;

public class OptionExecutorRestart implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        // The RESTART state is set first, then the views are hidden, then the game restarts.
        gameActivity.getGame().setState(GameState.RESTART);
        gameActivity.hideAll();
        gameActivity.getGame().restart();
    }
}
