package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Plant;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Stick;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

/**
 * Farm: a plant or stick each need two true coin flips (about 25%), and a tree is always added.
 */
public class LocationConfiguratorFarm extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        if (RandomUtils.getRandomBoolean() && RandomUtils.getRandomBoolean()) {
            location.addItem(new Plant(context));
        }
        if (RandomUtils.getRandomBoolean() && RandomUtils.getRandomBoolean()) {
            location.addItem(new Stick(context));
        }
        addTreeToLocation(location);
    }
}
