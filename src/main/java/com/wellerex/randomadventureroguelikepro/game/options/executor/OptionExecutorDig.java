package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.actions.Action;

public class OptionExecutorDig implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		// The state is set before digging, so the dig runs while the game is NOT_EXPLORING.
		game.setState(GameState.NOT_EXPLORING);
		Action.dig(game.getPlayer(), game.getLocation(), game);
	}

}
