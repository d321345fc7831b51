package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

/**
 * Implementations need a public no-argument constructor, because they are created by reflection
 * from the option name.
 */
public interface OptionExecutor {

	void execute(GameActivity game);

	
	
}
