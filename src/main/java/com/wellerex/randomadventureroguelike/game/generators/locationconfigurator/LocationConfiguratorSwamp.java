/*
 * Fills a swamp location with two separate draws: one may add a mushroom, the other, much rarer,
 * may add a villager. When both draws fail, the location is left as it was.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Mushroom;
import com.wellerex.randomadventureroguelike.game.location.Location;

import static com.wellerex.randomadventureroguelike.game.utils.RandomUtils.getRandomHundred;

public class LocationConfiguratorSwamp extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        // A draw of 20 or lower adds the mushroom; this does not affect the villager draw that
        // follows.
        if (getRandomHundred() <= 20) {
            location.addItem(new Mushroom(activity));
        }
        if (getRandomHundred() <= 1) {
            addVillagerToLocation(activity, island, location);
        }
    }
}
