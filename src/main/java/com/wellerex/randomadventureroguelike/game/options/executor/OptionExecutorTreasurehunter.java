/*
 * Handles the treasure hunter option: exploring is switched off, then the treasure hunter screen
 * opens.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;

public class OptionExecutorTreasurehunter implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        game.setState(GameState.NOT_EXPLORING);
        // The buy mode is fixed here, as with the miner and shop options, which also pass
        // OptionType.BUY.
        game.showTreasureHunter(OptionType.BUY);
    }
}
