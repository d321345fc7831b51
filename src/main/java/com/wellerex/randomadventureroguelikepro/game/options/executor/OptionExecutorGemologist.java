package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Gemologist;

public class OptionExecutorGemologist implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
    	Gemologist gemologist = game.getLocation().getGemologist();
    	// WAITING is set before the gemologist opens, so exploration waits until the gemologist
    	// dialog is done.
    	game.setState(GameState.WAITING);
    	gemologist.open(main);
	}

}
