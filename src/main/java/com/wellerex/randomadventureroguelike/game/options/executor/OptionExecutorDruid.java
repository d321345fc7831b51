/*
 * Opens the current location's druid for the player; the game is put in the waiting state before
 * open is called, unlike the action options, which set not exploring.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Druid;

public class OptionExecutorDruid implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		Druid druid = game.getLocation().getDruid();
		game.setState(GameState.WAITING);
		druid.open(main, game.getPlayer());
	}

}
