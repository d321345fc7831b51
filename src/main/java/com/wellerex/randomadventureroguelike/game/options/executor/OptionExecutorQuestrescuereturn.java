/*
 * Handles the rescue quest return option with the same quest check as the find option, run for the
 * current player with the activity.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;

public class OptionExecutorQuestrescuereturn implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        QuestManager.checkQuests(gameActivity, gameActivity.getGame().getPlayer());
    }
}
