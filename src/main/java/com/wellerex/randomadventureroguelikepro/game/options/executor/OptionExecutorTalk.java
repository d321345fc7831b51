package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;

public class OptionExecutorTalk implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        game.setState(GameState.NOT_EXPLORING);
        // The dialog opens for the villager at the current location after the state leaves
        // exploring.
        game.showVillagerDialog(game.getLocation().getVillager());
    }
}
