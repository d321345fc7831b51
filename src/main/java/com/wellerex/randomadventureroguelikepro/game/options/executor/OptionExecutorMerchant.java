package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Merchant;

public class OptionExecutorMerchant implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Game game = main.getGame();
    	Merchant merchant = game.getLocation().getMerchant();
    	// WAITING is set before the merchant opens, so exploration waits until the merchant dialog
    	// is done.
    	game.setState(GameState.WAITING);
    	merchant.open(main, game.getPlayer());
	}

}
