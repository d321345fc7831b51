/*
 * Gives every fisherman's cottage location a fisherman and a fishing spot, with no randomness at
 * this level.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorFishermansCottage extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        // The fisherman's level comes from the location's island inside the helper, so the
        // location must already belong to an island.
        addFisherman(context, location);
        addFishingSpotToLocation(location);

    }


}
