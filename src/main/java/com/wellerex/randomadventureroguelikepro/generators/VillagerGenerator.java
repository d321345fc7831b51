package com.wellerex.randomadventureroguelikepro.generators;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

/**
 * Builds a Villager with a random name and no quest.
 */
public class VillagerGenerator {

    public static Villager generate(GameActivity context) {
        Villager villager = new Villager(RandomUtils.getRandomVillagerName(), context);
        return villager;
    }

}
