/*
 * Opens the current location's gemologist with the activity only, no player; the game state is set
 * to waiting before the call, as for the other shop NPCs.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Gemologist;

public class OptionExecutorGemologist implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
    	Gemologist gemologist = game.getLocation().getGemologist();
    	game.setState(GameState.WAITING);
    	gemologist.open(main);
	}

}
