/*
 * Handles the stash inventory option by opening the stash with false, while the plain stash option
 * passes true.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorStashinventory implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        gameActivity.showStash(false);
    }
}
