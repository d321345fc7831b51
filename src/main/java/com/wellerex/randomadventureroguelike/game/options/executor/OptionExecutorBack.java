/*
 * Returns to the location screen: it clears the output, shows the direction controls, then redraws
 * the view of the game's current location.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorBack implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		main.clearOutput();
		main.showDirectionStuff();
		main.fillLocationView(main.getGame().getLocation());
	}

}
