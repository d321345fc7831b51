package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.location.Location;

/**
 * Fisherman's cottage: always a fisherman next to a fishing spot.
 */
public class LocationConfiguratorFishermansCottage extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        addFisherman(context, location);
        addFishingSpotToLocation(location);

    }


}
