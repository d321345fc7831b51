/*
 * Uses an inventory item according to its type: potions, relics, gems, teleport stones, treasure
 * maps, or any WeaponEffectItem subclass. Each kind is handed to the matching Player method.
 * Treasure maps are instead checked against the current island and turned into an X spot on the
 * mapped location. The eat sound plays for every item, including types that match no branch.
 * Afterwards the inventory is redrawn unless a teleport stone was used.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.locationconfigurator.LocationConfiguratorBase;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Gem;
import com.wellerex.randomadventureroguelike.game.items.impl.Potion;
import com.wellerex.randomadventureroguelike.game.items.impl.Relic;
import com.wellerex.randomadventureroguelike.game.items.impl.TreasureMap;
import com.wellerex.randomadventureroguelike.game.items.impl.WeaponEffectItem;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import timber.log.Timber;

public class ItemUserUse implements ItemUser {
    @Override
    public void use(GameActivity gameActivity, Item item) {
        Game game = gameActivity.getGame();
        Player player = game.getPlayer();
        // Only the teleport-stone branch sets this, which is what lets the inventory redraw at the
        // end be skipped for teleports.
        boolean teleported = false;
        Sound.playEatSound(game);
        if (item.getType().equals(ItemType.POTION)) {
            Potion potion = (Potion) item;
            // Only potions get a used toast here; the relic, gem, teleport and weapon-effect
            // branches show nothing from this method.
            player.usePotion(potion);
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_used) +
                    " </font>" + item.toString(gameActivity));

        } else if (item.getType().equals(ItemType.RELIC)) {
            Relic relic = (Relic) item;
            player.useRelic(relic);
        } else if (item.getType().equals(ItemType.GEM)) {
            Gem gem = (Gem) item;
            player.useGem(gem);
        } else if (item.getType().equals(ItemType.TELEPORT_STONE)) {
            player.useTeleportStone(item);
            teleported = true;
        } else if (item.getType().equals(ItemType.TREASURE_MAP)) {
            TreasureMap map = (TreasureMap) item;
            try {
                // A map only works on the island it was made for. A map from another island shows
                // a toast and stays in the inventory.
                if (map.getIslandId().equals(player.getIslandId())) {
                    Coordinates coordinates = map.getCoordinates();
                    // The map's coordinates are used as the key into the current island's map to
                    // find the location that gets the X spot.
                    Location location = player.getIsland().getIslandMap().get(coordinates);
                    gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                            gameActivity.getString(R.string.text_treasure_map_added_x_to_map) + 
                            "</font> " + coordinates.toString());
                    // The map's buy price is passed to addXSpotToLocation, so a costlier map hands
                    // a larger number to the spot it creates.
                    new LocationConfiguratorBase().addXSpotToLocation(gameActivity, location, item.getBuyPrice());
                    // The map is consumed only after the X spot has been added. If anything above
                    // throws, the catch leaves the map in the inventory.
                    player.removeItem(item);
                } else {
                    gameActivity.makeToast(gameActivity.getString(R.string.text_this_treasure_map_is_not_from_this_island));
                }
            } catch (Exception e) {
                // Any exception in the map branch, such as a null island id or location, is logged
                // and swallowed. The inventory is still redrawn afterwards.
                Timber.e(e, "Exception using treasureMap!");
            }
        } else if (item instanceof WeaponEffectItem) {
            WeaponEffectItem weaponEffect = (WeaponEffectItem) item;
            player.useWeaponEffect(gameActivity, weaponEffect);
        }
        if (!teleported) {
            gameActivity.showInventory();
        }
    }
}
