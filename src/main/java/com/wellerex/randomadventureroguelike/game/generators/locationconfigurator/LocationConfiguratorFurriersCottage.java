/*
 * Sets up a furrier's cottage by handing the location to the shared base helper that adds the
 * furrier; it makes no random rolls, and the island argument is not used.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorFurriersCottage extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity, Island island, Location location) {
        addFurrier(activity, location);
    }
}
