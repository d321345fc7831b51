/*
 * Opens the current location's gambler with the activity and the player; the game state becomes
 * waiting before the call, so it is already waiting while open runs.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gambler;

public class OptionExecutorGambler implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
    	Gambler gambler = game.getLocation().getGambler();
    	game.setState(GameState.WAITING);
    	gambler.open(main, game.getPlayer());
	}

}
