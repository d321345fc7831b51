package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.GameState;
import com.wellerex.randomadventureroguelikepro.enums.OptionType;

public class OptionExecutorShop implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        // The state leaves exploring before the shop opens, and the shop always starts on its BUY
        // side.
        gameActivity.getGame().setState(GameState.NOT_EXPLORING);
        gameActivity.getGame().setShop(OptionType.BUY);
    }
}
