/*
 * Handles the shop option: exploring is switched off first, then the shop is opened on the same
 * game.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;

public class OptionExecutorShop implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        gameActivity.getGame().setState(GameState.NOT_EXPLORING);
        // OptionType.BUY means the shop always opens in buy mode from this option.
        gameActivity.getGame().setShop(OptionType.BUY);
    }
}
