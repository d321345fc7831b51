/*
 * Sets up a treasure hunter's cottage by adding the treasure hunter through the base helper. There
 * are no random draws, and the island is not used.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorTreasureHuntersCottage extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        addTreasureHunter(activity, location);
    }
}
