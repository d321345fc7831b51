/*
 * Sets up a sawmill by always adding a lumberjack and then a tree through the base helpers. It
 * makes no random draws and does not use the island.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorSawmill extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        addLumberjack(activity, location);
        addTreeToLocation(location);
    }
}
