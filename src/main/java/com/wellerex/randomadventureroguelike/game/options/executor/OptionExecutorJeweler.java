/*
 * Opens the current location's jeweler with the activity only; the game state is set to waiting
 * before the call, so it is already waiting while open runs.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Jeweler;

public class OptionExecutorJeweler implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
    	Jeweler jeweler = game.getLocation().getJeweler();
    	game.setState(GameState.WAITING);
    	jeweler.open(main);
	}

}
