/*
 * Fills a temple location: a draw may add a relic, and then a boss monster is set on the location.
 * The boss level falls within the island's monster level range, and the boss is built from the
 * game, that level, the island's item level and the location's type.
 */
package com.wellerex.randomadventureroguelikepro.generators.locationconfigurator;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.Island;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Relic;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.generators.MonsterGenerator;

import static com.wellerex.randomadventureroguelikepro.utils.RandomUtils.getRandom;
import static com.wellerex.randomadventureroguelikepro.utils.RandomUtils.getRandomHundred;

public class LocationConfiguratorTemple extends LocationConfiguratorBase implements LocationConfigurator {

    @Override
    public void configure(GameActivity activity,
                          final Island island,
                          final Location location) {
        if (getRandomHundred() <= 50) {
            location.addItem(new Relic(activity));
        }
        if (getRandomHundred() <= 100) {
            // The level starts at the island minimum and adds getRandom of the range width. For
            // example, with a minimum of 3 and a maximum of 7, the level is 3 plus getRandom(4).
            int monsterLevel = island.getMinMonsterLevel() + getRandom(island.getMaxMonsterLevel() - island.getMinMonsterLevel());
            // setMonster replaces any monster already on the location, and the location type is
            // passed to the boss generator.
            location.setMonster(MonsterGenerator.generateBoss(activity.getGame(), monsterLevel, island.getItemsLevel(), location.getType()));
        }
    }
}
