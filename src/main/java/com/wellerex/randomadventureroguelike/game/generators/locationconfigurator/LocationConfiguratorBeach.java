/*
 * Fills a beach location with a fishing spot every time, plus sand and, rarely, a villager, each
 * from its own random roll.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Sand;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorBeach extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        // The fishing spot is added on every call; only the later items depend on rolls.
        addFishingSpotToLocation(location);
        // Each getRandomHundred call is a separate roll, so the sand and the villager are decided
        // independently of each other.
        if (RandomUtils.getRandomHundred() <= 20) {
            location.addItem(new Sand(context));
        }
        // Passing the roll only when it is at most 1 makes a villager here the rarest beach
        // outcome.
        if (RandomUtils.getRandomHundred() <= 1) {
            addVillagerToLocation(context, island, location);
        }

    }


}
