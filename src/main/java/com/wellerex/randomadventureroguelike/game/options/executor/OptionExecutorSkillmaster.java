/*
 * Handles the skill master option by letting the current player open the skill master, given the
 * activity.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public class OptionExecutorSkillmaster implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        gameActivity.getGame().getPlayer().openSkillMaster(gameActivity);
    }
}
