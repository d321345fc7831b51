/*
 * Fills a magic well location: it always adds a fishing spot and a chest, then rolls once for a
 * druid. The island supplies the chest's danger value and the druid's island name and id.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

import static com.wellerex.randomadventureroguelike.game.utils.RandomUtils.getRandomHundred;

public class LocationConfiguratorMagicWell extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        addFishingSpotToLocation(location);
        // The island's danger value goes to the chest helper, so each chest depends on the island
        // it is on.
        addChestToLocation(activity, location, island.getDanger());

        // This is the only chance-based step: the druid is added only when this draw is 40 or
        // lower.
        if (getRandomHundred() <= 40) {
            addDruidToLocation(activity, location, island.getName(), island.getId());
        }
    }
}
