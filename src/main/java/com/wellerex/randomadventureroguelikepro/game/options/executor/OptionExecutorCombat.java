package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.actions.Action;

public class OptionExecutorCombat implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		// The game state is left as performOption set it, which is EXPLORING.
		Action.combat(game.getPlayer(), game.getLocation().getMonster(), game);
	}

}
