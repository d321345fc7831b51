/*
 * Shows the dialog for the villager on the hero's current square, after setting the game state to
 * NOT_EXPLORING.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;

public class OptionExecutorVillager implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        // Set before the dialog is shown, the same order the prophet and wise options use with
        // WAITING.
        game.setState(GameState.NOT_EXPLORING);
        game.showVillagerDialog(game.getLocation().getVillager());
    }
}
