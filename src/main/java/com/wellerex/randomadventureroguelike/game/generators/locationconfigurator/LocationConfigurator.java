/*
 * Defines the single hook that each location kind implements to fill a freshly created location
 * with its content.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public interface LocationConfigurator {

    /**
     * Implementations change the passed location in place and return nothing, so the caller keeps
     * its own reference to the location.
     */
    void configure(GameActivity context, Island island, Location location);

}
