package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Druid;

public class OptionExecutorDruid implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		Druid druid = game.getLocation().getDruid();
		// WAITING is set before the druid opens, while the dialog is handled.
		game.setState(GameState.WAITING);
		druid.open(main, game.getPlayer());
	}

}
