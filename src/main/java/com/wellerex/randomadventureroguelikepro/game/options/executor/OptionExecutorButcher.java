package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.actions.Action;

public class OptionExecutorButcher implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		// NOT_EXPLORING is set before butchering, replacing the EXPLORING state set by
		// performOption.
		game.setState(GameState.NOT_EXPLORING);
		Action.butcher(game.getPlayer(), game.getLocation());
	}

	
	
}
