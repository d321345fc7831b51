/*
 * Fills a temple location. The first island gets a Prophet holding the main starting quest. Any
 * other island gets a Wise and, when the hundred-roll check passes, a boss plus a relic item.
 */
package com.wellerex.randomadventureroguelike.game.generators.locationconfigurator;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.generators.QuestGenerator;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Prophet;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Wise;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class LocationConfiguratorTemple extends LocationConfiguratorBase implements LocationConfigurator{

    @Override
    public void configure(GameActivity context, Island island, Location location) {
        if (!island.isFirstIsland() && RandomUtils.getRandomHundred() <= 100) {
            // The boss level is the minimum monster level plus a getRandom draw over the span up
            // to the maximum. The boss is generated for this location's type.
            int danger = island.getMinMonsterLevel() + RandomUtils.getRandom(island.getMaxMonsterLevel() - island.getMinMonsterLevel());
            location.setMonster(MonsterGenerator.generateBoss(context.getGame(), danger, location.getType()));
            Relic relic = new Relic(context);
            location.addItem(relic);
        }

        if (!island.isFirstIsland()) {
            location.setWise(new Wise(context));
        }else{
            location.setProphet(new Prophet(context, QuestGenerator.generateMainStartingQuest(context, island)));
        }
    }
}
