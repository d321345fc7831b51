package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelikepro.game.location.Location;

import static com.wellerex.randomadventureroguelikepro.utils.RandomUtils.getRandomHundred;

/**
 * Configures a swamp. A mushroom and a rare villager are each rolled independently of the other.
 */
public class LocationConfiguratorSwamp extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        if (getRandomHundred() <= 20) {
            location.addItem(new Mushroom(activity));
        }
        // The villager is added only on a roll of 1 or lower.
        if (getRandomHundred() <= 1) {
            addVillagerToLocation(activity, island, location);
        }
    }
}
