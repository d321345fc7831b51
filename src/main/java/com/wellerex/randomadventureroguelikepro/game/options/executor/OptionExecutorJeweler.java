package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Jeweler;

public class OptionExecutorJeweler implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
    	Jeweler jeweler = game.getLocation().getJeweler();
    	// WAITING is set before the jeweler opens, so exploration waits while the dialog is open.
    	game.setState(GameState.WAITING);
    	jeweler.open(main);
	}

}
