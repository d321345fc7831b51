package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.quests.QuestManager;

public class OptionExecutorQuestrescuefind implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        // Finding the rescue target goes through the general quest check rather than a separate
        // call.
        QuestManager.checkQuests(gameActivity, gameActivity.getGame().getPlayer());
    }
}
