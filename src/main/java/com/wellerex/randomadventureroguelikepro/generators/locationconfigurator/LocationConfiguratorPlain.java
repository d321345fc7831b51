package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Plant;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Stick;
import com.wellerex.randomadventureroguelikepro.game.location.Location;

import static com.wellerex.randomadventureroguelikepro.utils.RandomUtils.getRandomHundred;

/**
 * Configures a plain with independently rolled features.
 */
public class LocationConfiguratorPlain extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        // Each feature makes its own roll, so a single plain can end up with a tree, a plant and a
        // stick together.
        if (getRandomHundred() <= 15) {
            addTreeToLocation(location);
        }
        if (getRandomHundred() <= 20) {
            location.addItem(new Plant(activity));
        }
        if (getRandomHundred() <= 15) {
            location.addItem(new Stick(activity));
        }

        // The villager needs a roll of 1 or lower, so one is rarely added.
        if (getRandomHundred() <= 1) {
            addVillagerToLocation(activity, island, location);
        }
    }
}
