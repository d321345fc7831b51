package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.quests.QuestManager;

public class OptionExecutorQuestitemreturn implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        // This completes the item quest for the current location, with the player and location
        // read from the same game.
        QuestManager.completeQuestItemLocation(game, game.getPlayer(), game.getLocation());
    }
}
