package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

/**
 * Sets no game state itself; it only opens the bank prompt.
 */
public class OptionExecutorBank implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		// The bank dialog moves gold between the pocket and the bank.
		main.promptBank();
	}

}
