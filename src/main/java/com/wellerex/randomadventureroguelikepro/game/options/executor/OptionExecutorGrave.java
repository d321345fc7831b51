package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;

public class OptionExecutorGrave implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		// WAITING is set before the grave opens, until its dialog is done.
		game.setState(GameState.WAITING);
		game.getLocation().getGrave().open(main);
	}

}
