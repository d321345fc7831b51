package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

/**
 * Clears the output and draws the current location view again.
 */
public class OptionExecutorBack implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		main.clearOutput();
		main.showDirectionStuff();
		main.putLocationView(main.getGame().getLocation());
	}

}
