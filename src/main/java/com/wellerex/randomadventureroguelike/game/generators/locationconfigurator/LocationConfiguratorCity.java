/*
 * Leaves city locations exactly as they were created, because configure adds nothing.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorCity extends LocationConfiguratorBase implements LocationConfigurator {

    /**
     * The empty body still meets the interface, so callers can configure every location kind the
     * same way.
     */
    @Override
    public void configure(GameActivity context, Island island, Location location) {
    }


}
