/*
 * Opens the chest at the current location, but only after that location's monster is dead. While
 * the monster is alive, a dialog asks the player to kill it first, and neither the game state nor
 * the chest changes.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.Prompter;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class OptionExecutorChest implements OptionExecutor {
	private static final String TAG = OptionExecutorChest.class.getSimpleName();

	@Override
	public void execute(GameActivity gameActivity) {
		Game game = gameActivity.getGame();
		if (game.getLocation().isMonsterAlive()) {
			Prompter.createBasicDialog(
					gameActivity, gameActivity.getString(R.string.text_kill_monster_first), true).show();
		} else {
			// The state is set to exploring before the chest sound plays and before open() runs,
			// so whatever open() triggers already sees that state.
			game.setState(GameState.EXPLORING);
			Sound.playChestSound(game);
			game.getLocation().getChest().open(gameActivity);
		}
	}
}
