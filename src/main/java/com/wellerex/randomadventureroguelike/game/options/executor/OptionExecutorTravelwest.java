/*
 * Handles travelling west: a select sound plays, then travel with Direction.WEST is tried from the
 * player's current location.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class OptionExecutorTravelwest implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();

        Sound.playSelectSound(game);

        // If travel reports false, the game sets the location itself with false and WEST, keeping
        // the direction the same in both paths.
        if (!Action.travel(game.getPlayer(), game.getLocation(), Direction.WEST, game)) {
            game.setLocation(false, Direction.WEST);
        }
    }
}
