/*
 * Fills a cemetery location with a grave every time, then adds a mushroom and a druid on separate
 * independent rolls.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorCemetery extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        // The grave is always placed; its name and any item inside it are rolled inside the
        // helper.
        addGraveToLocation(context, location);
        if (RandomUtils.getRandomHundred() <= 25) {
            location.addItem(new Mushroom(context));
        }
        if (RandomUtils.getRandomHundred() <= 15) {
            // The druid gets the island's name and id as well as the location, so it is tied to
            // the island it appears on.
            addDruidToLocation(context, location, island.getName(), island.getId());
        }

    }


}
