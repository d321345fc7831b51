/*
 * Gives every farm location a tree, and may also add a plant and a stick, each decided by a pair
 * of random booleans.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorFarm extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        // Both booleans must come up true, so a plant is less likely than one boolean alone would
        // make it; if the booleans are even, the chance is one in four.
        if (RandomUtils.getRandomBoolean() && RandomUtils.getRandomBoolean()) {
            location.addItem(new Plant(context));
        }
        // The stick uses its own pair of rolls, independent of the plant.
        if (RandomUtils.getRandomBoolean() && RandomUtils.getRandomBoolean()) {
            location.addItem(new Stick(context));
        }
        // The tree is added after the rolls and on every call.
        addTreeToLocation(location);
    }
}
