/*
 * Butchers at the current location: the game is set to not exploring first, then the player and
 * location are handed to Action.butcher, which does the actual work.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;

public class OptionExecutorButcher implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		game.setState(GameState.NOT_EXPLORING);
		Action.butcher(game.getPlayer(), game.getLocation());
	}

	
	
}
