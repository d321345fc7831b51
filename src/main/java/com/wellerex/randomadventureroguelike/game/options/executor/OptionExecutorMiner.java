/*
 * Handles the miner option by switching exploring off and opening the miner screen.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;

public class OptionExecutorMiner implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        game.setState(GameState.NOT_EXPLORING);
        // OptionType.BUY opens the miner in buy mode; this executor never passes any other mode.
        game.showMiner(OptionType.BUY);
    }
}
