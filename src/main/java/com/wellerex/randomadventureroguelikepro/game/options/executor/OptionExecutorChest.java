/*
 * Opens the chest at the current location: the state is set to exploring, the chest sound is
 * played with the game, then the chest opens through the activity.
 */
package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class OptionExecutorChest implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
		game.setState(GameState.EXPLORING);
		Sound.playChestSound(game);
		game.getLocation().getChest().open(main);
	}

}
