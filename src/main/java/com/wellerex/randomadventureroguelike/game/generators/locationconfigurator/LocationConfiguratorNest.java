/*
 * Fills a nest: it always adds an egg, then makes two separate draws that may add a rock and a
 * stick.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Stick;
import com.wellerex.randomadventureroguelike.game.location.Location;

import static com.wellerex.randomadventureroguelike.game.utils.RandomUtils.getRandomHundred;

public class LocationConfiguratorNest extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        // The egg helper takes the game object from the activity, not the activity itself.
        addEggToLocation(activity.getGame(), location);
        // Each draw is separate, so a nest can get both the rock and the stick, only one, or
        // neither.
        if (getRandomHundred() <= 50) {
            addRockToLocation(location);
        }
        if (getRandomHundred() <= 70) {
            location.addItem(new Stick(activity));
        }
    }
}
