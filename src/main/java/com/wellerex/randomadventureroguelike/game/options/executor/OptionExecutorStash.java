/*
 * Handles the stash option by opening the stash with true; the stash inventory option passes
 * false.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorStash implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        gameActivity.showStash(true);
    }
}
