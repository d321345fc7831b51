/*
 * Fills a desert location with sand on most rolls and, rarely, a villager. It adds no fixed
 * content.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Sand;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorDesert extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        // A threshold of 75 makes sand far more common here than on a beach, which uses 20.
        if (RandomUtils.getRandomHundred() <= 75) {
            location.addItem(new Sand(context));
        }
        // This separate roll means a desert location can get a villager whether or not it got
        // sand.
        if (RandomUtils.getRandomHundred() <= 1) {
            addVillagerToLocation(context, island, location);
        }
    }


}
