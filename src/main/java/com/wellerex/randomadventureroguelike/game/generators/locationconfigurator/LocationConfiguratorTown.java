/*
 * Town configurator whose configure body is empty, so a town location passed to it is left exactly
 * as it was.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorTown extends LocationConfiguratorBase implements LocationConfigurator {

    /**
     * Any setup for towns would go in this method, which other code reaches through the
     * configurator interface.
     */
    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
    }
}
