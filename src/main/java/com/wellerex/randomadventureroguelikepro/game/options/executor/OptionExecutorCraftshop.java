package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;

public class OptionExecutorCraftshop implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		// The state must be set before the craftshop view is shown.
		main.getGame().setState(GameState.NOT_EXPLORING);
		main.getGame().showCraftshop();
	}

}
