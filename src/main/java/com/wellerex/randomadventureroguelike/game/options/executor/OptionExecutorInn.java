/*
 * Asks the player to open the inn through the activity; the game state is left unchanged.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorInn implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		main.getGame().getPlayer().openInn(main);
	}

}
