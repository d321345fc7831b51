/*
 * Applies a usable inventory item according to its type: potions, relics and gems go to the
 * matching Player method, a teleport stone moves the player, and a treasure map marks an X spot at
 * its coordinates. The eat sound plays first for any item, even one whose type matches no branch.
 */
package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Gem;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Potion;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Relic;
import com.wellerex.randomadventureroguelikepro.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.generators.locationconfigurator.LocationConfiguratorBase;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class ItemUserUse implements ItemUser {
    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        // Set only in the teleport stone branch; it keeps the inventory from being reopened after
        // the player is moved.
        boolean teleported = false;
        Sound.playEatSound(game);
        if(item.getType().equals(ItemType.POTION)) {
            // The cast relies on every POTION-typed item being a Potion; the relic and gem
            // branches rely on the same for their classes.
            player.usePotion((Potion) item);
            String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_used)+" </font>"+item.toString(activity);
            activity.makeToast(text);
        } else if(item.getType().equals(ItemType.RELIC)) {
            player.useRelic((Relic)item);
        } else if(item.getType().equals(ItemType.GEM)) {
            player.useGem((Gem)item);
        } else if(item.getType().equals(ItemType.TELEPORT_STONE)) {
            player.useTeleportStone(item);
            teleported = true;
        } else if(item.getType().equals(ItemType.TREASURE_MAP)) {
            Coordinates coor = ((TreasureMap)item).getCoordinates();
            // The map's coordinates select the target location from the player's island map.
            Location loc = player.getIsland().getIslandMap().get(coor);
            String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_treasure_map_added_x_to_map)+"</font> " + coor.toString();
            activity.makeToast(text);
            // The map's buy price is passed with the location, and the map leaves the inventory
            // after the spot is added.
            new LocationConfiguratorBase().addXSpotToLocation(activity, loc, item.getBuyPrice());
            player.removeItem(item);
        }
        if (!teleported) {
            activity.showInventory();
        }
    }
}
