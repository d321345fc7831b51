/*
 * Lets the player wield a weapon from the inventory if the player's level is high enough. On
 * success it removes the new weapon from the inventory, returns any weapon already held to the
 * inventory, equips the new one and redraws the inventory. On failure it only plays a sound and
 * shows a message.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserWield implements ItemUser {

    /**
     * An empty hand is a primary weapon of type NONE rather than null. The slot is dereferenced
     * directly, so it must never be null.
     */
    private boolean isPlayerWieldingAWeapon(final Player player) {
        return !player.getEquipment().getPrimaryWeapon().getWeaponType().equals(WeaponType.NONE);
    }

    @Override
    public void use(final GameActivity gameActivity, final Item item) {
        final Game game = gameActivity.getGame();
        final Player player = game.getPlayer();

        // The item is cast to Weapon unchecked, so callers must only pass weapons here. Equal
        // levels pass, so a level 5 weapon works for a level 5 player. The new weapon is removed
        // before the old one goes back, so checkAddItem sees an inventory without it. The primary
        // weapon is replaced only after the old one is re-added, because isPlayerWieldingAWeapon
        // would otherwise read the new weapon.
        if (((Weapon) item).getLevel() <= player.getLevel()) {
            // Sound
            Sound.playSelectSound(game);
            // Log
            gameActivity.makeToast("<font color=\"#FFFFFF\">"
                    + gameActivity.getString(R.string.text_wielding)
                    + " </font>" + item.toString(gameActivity));
            // Remove it..
            player.removeItem(item);
            // Check if it was wielding something to remove and add to inventory.
            if (isPlayerWieldingAWeapon(player)) {
                // Add it to inventory instead of just throwing it away :)
                player.checkAddItem(player.getEquipment().getPrimaryWeapon());
            }
            // Wield
            player.getEquipment().setPrimaryWeapon(((Weapon) item));
            // Refresh inventory.
            gameActivity.showInventory();
        } else {
            // Sound
            Sound.playHitSound(game);
            // Log
            gameActivity.makeToast("<font color=\"#FFFFFF\">"
                    + gameActivity.getString(R.string.text_weapon_higher_level)
                    + "</font>");
        }
    }
}
