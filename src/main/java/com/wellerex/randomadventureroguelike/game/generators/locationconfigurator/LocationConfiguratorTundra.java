/*
 * Fills a tundra location with two separate draws: a common one that may add a fishing spot and a
 * rare one that may add a villager.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

import static com.wellerex.randomadventureroguelike.game.utils.RandomUtils.getRandomHundred;

public class LocationConfiguratorTundra extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        // A draw of 65 or lower adds the fishing spot; unlike the magic well, a tundra does not
        // always get one.
        if (getRandomHundred()<= 65 ){
            addFishingSpotToLocation(location);
        }

        // Only draws of 1 or lower add the villager.
        if (getRandomHundred() <= 1) {
            addVillagerToLocation(activity, island, location);
        }
    }
}
