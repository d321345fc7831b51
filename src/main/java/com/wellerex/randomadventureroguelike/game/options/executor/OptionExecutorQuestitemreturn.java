/*
 * Handles the quest item return option by asking the quest manager to complete the item quest for
 * the player's current location. It passes the game, player and location together.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;

public class OptionExecutorQuestitemreturn implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        QuestManager.completeQuestItemLocation(game, game.getPlayer(), game.getLocation());
    }
}
