/*
 * Sets the game to waiting, then opens the grave found at the current location through the
 * activity.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;

public class OptionExecutorGrave implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		game.setState(GameState.WAITING);
		game.getLocation().getGrave().open(main);
	}

}
