/*
 * Gives every forest location a tree, and may also add a plant, a stick or a druid from three
 * independent percentage rolls.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorForest extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        // The plant chance of 22 and the stick chance of 21 differ by one point, so plants come up
        // slightly more often.
        if (RandomUtils.getRandomHundred() <= 22) {
            location.addItem(new Plant(context));
        }
        if (RandomUtils.getRandomHundred() <= 21) {
            location.addItem(new Stick(context));
        }
        // The tree is added on every call, between the rolls.
        addTreeToLocation(location);
        // A threshold of 4 makes druids much rarer here than in cemeteries (15) or craters (25).
        if (RandomUtils.getRandomHundred() <= 4) {
            addDruidToLocation(context, location, island.getName(), island.getId());
        }

    }


}
