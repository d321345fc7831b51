/*
 * Sets up a mine by adding a miner and then a rock through the base helpers. There is no
 * randomness here, so every mine gets both, and the island is not used.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorMine extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        addMiner(activity, location);
        addRockToLocation(location);
    }
}
