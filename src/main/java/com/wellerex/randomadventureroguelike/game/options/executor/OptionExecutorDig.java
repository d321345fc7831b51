/*
 * Digs at the current location: the game state becomes not exploring, then player, location and
 * game are passed to Action.dig, which does the work.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;

public class OptionExecutorDig implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		game.setState(GameState.NOT_EXPLORING);
		Action.dig(game.getPlayer(), game.getLocation(), game);
	}

}
