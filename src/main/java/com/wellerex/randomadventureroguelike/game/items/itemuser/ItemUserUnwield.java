/*
 * Takes the player's primary weapon out of the hand and into the inventory, then fills the slot
 * with the empty weapon and shows the equipment screen. The weapon added to the inventory is the
 * one read from the equipment, while the item argument is used only in the toast.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Weapon;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserUnwield implements ItemUser{

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        Sound.playSelectSound(game);
        // If checkAddItem fails, for example with a full inventory, the weapon stays wielded.
        if (!player.checkAddItem(player.getEquipment().getPrimaryWeapon())) {
            return;
        }
        // Runs only after the weapon was accepted into the inventory, so the weapon is not
        // dropped.
        player.getEquipment().setPrimaryWeapon(Weapon.getEmptyWeapon());
        String text = "<font color=\"#FFFFFF\">"+activity.getString(R.string.text_unwielded)+" </font>"+item.toString(activity);
        activity.makeToast(text);
        activity.showEquipment();
    }
}
