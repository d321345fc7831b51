package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

public class OptionExecutorContinue implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		// Shows every view again and changes no game state.
		main.showAll();
	}

}
