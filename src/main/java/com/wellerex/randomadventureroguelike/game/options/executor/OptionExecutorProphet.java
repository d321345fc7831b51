/*
 * Opens the prophet of the hero's current square after putting the game into the WAITING state.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;

public class OptionExecutorProphet implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		// The prophet is looked up on the location the game holds at the moment the option runs.
		Prophet prophet = game.getLocation().getProphet();
		// WAITING is set before the prophet opens, while the dialog is handled.
		game.setState(GameState.WAITING);
		prophet.open(main);
	}

}
