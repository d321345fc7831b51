package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;

public class OptionExecutorTreasurehunter implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        // The state leaves exploring before the treasure hunter opens, which, like the shop and
        // miner, starts on BUY.
        game.setState(GameState.NOT_EXPLORING);
        game.showTreasureHunter(OptionType.BUY);
    }
}
