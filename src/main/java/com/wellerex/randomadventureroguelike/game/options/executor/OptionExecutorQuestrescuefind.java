/*
 * Handles the rescue quest find option by having the quest manager check the current player's
 * quests, with the activity passed along.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;

public class OptionExecutorQuestrescuefind implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        QuestManager.checkQuests(gameActivity, gameActivity.getGame().getPlayer());
    }
}
