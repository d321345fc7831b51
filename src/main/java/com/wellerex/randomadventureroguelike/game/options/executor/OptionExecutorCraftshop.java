/*
 * Opens the craftshop: the game is set to not exploring first, then the game shows its craftshop
 * screen.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;

public class OptionExecutorCraftshop implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		main.getGame().setState(GameState.NOT_EXPLORING);
		main.getGame().showCraftshop();
	}

}
