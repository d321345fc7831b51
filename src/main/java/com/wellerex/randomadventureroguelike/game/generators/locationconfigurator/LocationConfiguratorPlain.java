/*
 * Fills a plain location using four separate random draws, checked in order, that may add a tree,
 * a plant, a stick and a villager. Nothing is added for certain, so a plain can end up empty.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;

import static com.wellerex.randomadventureroguelike.game.utils.RandomUtils.getRandomHundred;

public class LocationConfiguratorPlain extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        // Each threshold is compared with a fresh draw, so raising one, for example from 15 to 30,
        // changes only that item's chance.
        if (getRandomHundred() <= 15) {
            addTreeToLocation(location);
        }
        if (getRandomHundred() <= 20) {
            location.addItem(new Plant(activity));
        }
        if (getRandomHundred() <= 15) {
            location.addItem(new Stick(activity));
        }

        // Only draws of 1 or lower add a villager, which makes this the rarest addition.
        if (getRandomHundred() <= 1) {
            addVillagerToLocation(activity, island, location);
        }
    }
}
