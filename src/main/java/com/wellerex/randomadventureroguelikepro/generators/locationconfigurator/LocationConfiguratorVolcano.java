/*
 * Sets up a volcano location by adding a single rock through the base helper. It makes no random
 * draws and does not use the activity or the island.
 */
package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.location.Location;

public class LocationConfiguratorVolcano extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        addRockToLocation(location);
    }
}
