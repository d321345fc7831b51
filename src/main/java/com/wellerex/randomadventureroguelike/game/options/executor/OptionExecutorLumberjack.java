/*
 * Shows the lumberjack screen on its buy side, passing OptionType.BUY, after setting the game
 * state to not exploring.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;

public class OptionExecutorLumberjack implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		main.getGame().setState(GameState.NOT_EXPLORING);
		main.getGame().showLumberjack(OptionType.BUY);
	}

}
