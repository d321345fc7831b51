/*
 * Handles the start option by asking the activity to show all its views.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorStart implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        gameActivity.showAllViews();
    }
}
