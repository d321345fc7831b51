/*
 * Swaps the chosen weapon into the player's primary slot: the new weapon leaves the inventory, the
 * old one goes back through checkAddItem unless its type is NONE, and the inventory screen is
 * redrawn.
 */
package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class ItemUserWield implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Sound.playSelectSound(game);
        String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_wielding)+" </font>"+item.toString(activity);
        activity.makeToast(text);
        // Removing the new weapon first can free the inventory slot the old weapon is returned to.
        player.removeItem(item);
        if (!player.getEquipment().getPrimaryWeapon().getWeaponType().equals(WeaponType.NONE)) {
            player.checkAddItem(player.getEquipment().getPrimaryWeapon());
        }
        // The cast requires the item to be a Weapon.
        player.getEquipment().setPrimaryWeapon((Weapon)item);
        activity.showInventory();
    }
}
