/*
 * Fills a valley location with four separate random draws that may add a plant, a stick, a tree
 * and a villager. The same items are used as on a plain, but with different thresholds and in a
 * different order.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Plant;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;

import static com.wellerex.randomadventureroguelike.game.utils.RandomUtils.getRandomHundred;

public class LocationConfiguratorValley extends LocationConfiguratorBase implements LocationConfigurator{

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        // A plant needs a draw of 22 or lower, a stick 12 or lower and a tree 15 or lower, each on
        // its own fresh draw.
        if (getRandomHundred() <= 22) {
            location.addItem(new Plant(activity));
        }
        if (getRandomHundred() <= 12) {
            location.addItem(new Stick(activity));
        }
        if (getRandomHundred() <= 15) {
            addTreeToLocation(location);
        }

        // Only a draw of 1 or lower adds a villager.
        if (getRandomHundred() <= 1) {
            addVillagerToLocation(activity, island, location);
        }
    }
}
