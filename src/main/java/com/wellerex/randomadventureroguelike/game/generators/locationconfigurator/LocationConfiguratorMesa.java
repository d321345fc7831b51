/*
 * Sets up a mesa location: it always adds a rock, then makes one draw that rarely adds a villager.
 * The villager helper also receives the island.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

import static com.wellerex.randomadventureroguelike.game.utils.RandomUtils.getRandomHundred;

public class LocationConfiguratorMesa extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        addRockToLocation(location);

        // With a threshold of 1, only the lowest draws add a villager, so most mesas get just the
        // rock.
        if (getRandomHundred() <= 1) {
            addVillagerToLocation(activity, island, location);
        }
    }
}
