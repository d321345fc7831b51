package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

public class OptionExecutorInn implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		// Leaves the EXPLORING state set by performOption in place.
		main.getGame().getPlayer().openInn(main);
	}

}
