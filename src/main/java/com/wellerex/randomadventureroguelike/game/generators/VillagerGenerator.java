/*
 * Builds a villager for a location, giving it a random name from RandomUtils and the activity
 * context it needs.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Villager;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class VillagerGenerator {

    public static Villager generate(GameActivity context) {
        // The name is rolled on each call, so two villagers may share a name; nothing here checks
        // for duplicates.
        Villager villager = new Villager(RandomUtils.getRandomVillagerName(), context);
        return villager;
    }

}
