/*
 * One action run when the player picks an option, given the game activity.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public interface OptionExecutor {

	void execute(GameActivity game);

	
	
}
