/*
 * Makes every view of the game activity visible again; nothing else changes.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorContinue implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		main.showAllViews();
	}

}
