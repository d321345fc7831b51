package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

/**
 * Crater: always rocks and a boss monster, plus a rare villager and possible gem and druid.
 */
public class LocationConfiguratorCrater extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        addRockToLocation(location);
        if (RandomUtils.getRandomHundred() <= 2) {
            addVillagerToLocation(context, island, location);
        }
        if (RandomUtils.getRandomHundred() <= 25) {
            location.addItem(new Gem(context));
        }
        if (RandomUtils.getRandomHundred() <= 25) {
            addDruidToLocation(context, location, island.getName());
        }
        // A draw of at most 100 makes the boss effectively always present.
        if (RandomUtils.getRandomHundred() <= 100) {
            // The level lies between the island's minimum and maximum monster levels, with the
            // exact upper bound set by RandomUtils.getRandom.
            int monsterLevel = island.getMinMonsterLevel() +
                    RandomUtils.getRandom((island.getMaxMonsterLevel() - island.getMinMonsterLevel()));
            location.setMonster(MonsterGenerator.generateBoss(context.getGame(), monsterLevel,
                    island.getItemsLevel(), location.getType()));
        }

    }


}
