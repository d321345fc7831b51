/*
 * Fills a volcano location with a rock on every island and, off the first island, a spirit monster
 * at the island danger whose orb type follows the location type.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.enums.OrbType;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.location.Location;

public class LocationConfiguratorVolcano extends LocationConfiguratorBase implements LocationConfigurator {
    private static final String TAG = LocationConfiguratorVolcano.class.getSimpleName();

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        addRockToLocation(location);

        // The first island gets only the rock.
        if (!island.isFirstIsland()) {
            location.setMonster(MonsterGenerator.generateSpiritMonster(context.getGame(), island.getDanger(), OrbType.getOrbTypeByLocationType(location.getType())));
        }
    }
}
