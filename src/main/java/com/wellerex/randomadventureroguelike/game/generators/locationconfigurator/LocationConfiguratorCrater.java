/*
 * Configures a crater location with a rock and a boss monster, and may also add a villager, a gem
 * or a druid. The optional items are each decided by a separate getRandomHundred roll.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorCrater extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        addRockToLocation(location);
        // A threshold of 2 makes a villager here slightly more likely than on a beach or in a
        // desert, which both use 1.
        if (RandomUtils.getRandomHundred() <= 2) {
            addVillagerToLocation(context, island, location);
        }
        if (RandomUtils.getRandomHundred() <= 25) {
            location.addItem(new Gem(context));
        }
        if (RandomUtils.getRandomHundred() <= 25) {
            addDruidToLocation(context, location, island.getName(), island.getId());
        }
        // This guard compares the roll against 100, the top of the scale used by the other
        // thresholds.
        if (RandomUtils.getRandomHundred() <= 100) {
            // The level is the island minimum plus a random offset over the span between min and
            // max; for example, min 3 and max 7 gives 3 + getRandom(4).
            int monsterLevel = island.getMinMonsterLevel() +
                    RandomUtils.getRandom((island.getMaxMonsterLevel() - island.getMinMonsterLevel()));
            // The location type is handed on so the boss generator can choose a boss that matches
            // the terrain.
            location.setMonster(MonsterGenerator.generateBoss(context.getGame(), monsterLevel,
                    location.getType()));
        }

    }


}
