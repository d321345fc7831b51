/*
 * Stores the island through the game's IslandManager. When an id is given, it reloads that island
 * with LoadIsland and no Game, which attaches it to the current game and opens the sailing prompt.
 */
package com.wellerex.randomadventureroguelike.game.io.asynctasks;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Island;

public class SaveIsland {
    private Island island;
    private GameActivity mContext;
    private String islandId;
    private boolean saved;

    public SaveIsland(GameActivity context, Island island, String islandId) {
        this.mContext = context;
        this.island = island;
        this.islandId = islandId;

        mContext.getGame().getIslandManager().addIslandOrUpdate(island);
        saved = true;

        if(islandId != null){
            new LoadIsland(mContext, mContext.getRARSystem(), null ,islandId);
        }
    }
}
