package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.location.Location;

/**
 * Configures a sawmill. Each sawmill always gets a lumberjack and one tree, and no random roll is
 * made.
 */
public class LocationConfiguratorSawmill extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        addLumberjack(activity, location);
        addTreeToLocation(location);
    }
}
