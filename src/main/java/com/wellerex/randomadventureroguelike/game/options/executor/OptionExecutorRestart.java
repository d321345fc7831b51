package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;

public class OptionExecutorRestart implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        // The RESTART state is set first, then the directions and common buttons are hidden, then
        // the game restarts.
        gameActivity.getGame().setState(GameState.RESTART);
        gameActivity.hideDirections();
        gameActivity.hideCommonButtons();
        gameActivity.getGame().restart();
    }
}
