/*
 * Shows the furrier screen on its buy side, passing OptionType.BUY, after setting the game state
 * to not exploring.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.Game;

public class OptionExecutorFurrier implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		game.setState(GameState.NOT_EXPLORING);
		game.showFurrier(OptionType.BUY);
	}

}
