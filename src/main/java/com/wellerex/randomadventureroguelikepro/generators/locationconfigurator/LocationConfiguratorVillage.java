package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.location.Location;

/**
 * Configures a village. This type gets no extra content here.
 */
public class LocationConfiguratorVillage extends LocationConfiguratorBase implements LocationConfigurator{

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
    }
}
