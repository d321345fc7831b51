package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.location.Location;

/**
 * Cave: always rocks and a chest sized by the island's items level.
 */
public class LocationConfiguratorCave extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        addRockToLocation(location);
        addChestToLocation(context, location, island.getItemsLevel());

    }


}
