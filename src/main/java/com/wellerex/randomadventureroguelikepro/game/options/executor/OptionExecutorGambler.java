package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Gambler;

public class OptionExecutorGambler implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
    	Gambler gambler = game.getLocation().getGambler();
    	// WAITING is set before the gambler opens, so exploration waits until the gambler dialog
    	// is done.
    	game.setState(GameState.WAITING);
    	gambler.open(main, game.getPlayer());
	}

}
