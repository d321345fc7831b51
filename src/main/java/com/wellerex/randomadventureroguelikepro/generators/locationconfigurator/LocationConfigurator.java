package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.location.Location;

/**
 * Fills a Location with content according to its type. There is one implementation per location
 * type.
 */
public interface LocationConfigurator {

    void configure(GameActivity context, Island island, Location location);

}
