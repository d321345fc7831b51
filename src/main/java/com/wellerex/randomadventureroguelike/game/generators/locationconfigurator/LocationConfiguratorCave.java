/*
 * Gives every cave location a rock and a chest, with no random branching at this level.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorCave extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        addRockToLocation(location);
        // The island's danger value is passed where the chest expects an items level, so caves on
        // more dangerous islands get chests with more gold.
        addChestToLocation(context, location, island.getDanger());

    }


}
