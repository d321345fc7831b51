/*
 * Takes the hero through the square's portal: it plays a sound, travels in the PORTAL direction,
 * then stores the portal's coordinates in the game and marks that portal crossed.
 */
package com.wellerex.randomadventureroguelike.game.options.executor;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Action;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class OptionExecutorPortal implements OptionExecutor {
    @Override
    public void execute(final GameActivity gameActivity) {
        final Game game = gameActivity.getGame();
        // Read once before travel, so the two portal lines below act on this square even if travel
        // changes the game's location.
        final Location location = game.getLocation();

        Sound.playEatSound(game);

        Action.travel(game.getPlayer(), location, Direction.PORTAL, game);
        game.setLocationPortal(location.getPortal().getCoordinates());
        location.getPortal().setPortalCrossed(true);
    }
}
