package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;

public class OptionExecutorLumberjack implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		main.getGame().setState(GameState.NOT_EXPLORING);
		// The lumberjack always opens on the BUY side.
		main.getGame().showLumberjack(OptionType.BUY);
	}

}
