/*
 * Opens the wise on the hero's current square after setting the game state to WAITING, in the same
 * steps as the prophet option.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Wise;

public class OptionExecutorWise implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		// Looked up on the location the game holds when the option runs.
		Wise wise = game.getLocation().getWise();
		// WAITING is set before the wise opens, while the dialog is handled.
		game.setState(GameState.WAITING);
		wise.open(main);
	}

}
