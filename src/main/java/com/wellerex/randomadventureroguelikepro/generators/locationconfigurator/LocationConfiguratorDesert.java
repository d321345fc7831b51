package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Sand;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

/**
 * Desert: sand at about 75%, a villager at about 1%.
 */
public class LocationConfiguratorDesert extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        if (RandomUtils.getRandomHundred() <= 75) {
            location.addItem(new Sand(context));
        }
        if (RandomUtils.getRandomHundred() <= 1) {
            addVillagerToLocation(context, island, location);
        }
    }


}
