/*
 * Equips an item from the inventory after playing a select sound. A ring of any side is passed to
 * the armour's ring choice dialog and nothing else happens here. Other armour is offered to the
 * equipment; when a piece comes back, the new armour leaves the inventory and the returned piece
 * goes in unless its type is NONE. A backpack is always taken out of the inventory, and any
 * previous backpack returned by the equipment is added back. Items of other types only play the
 * sound.
 */
package com.wellerex.randomadventureroguelikepro.game.items.itemuser;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Armor;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class ItemUserEquip implements ItemUser {

    @Override
    public void use(GameActivity activity, Item item) {
        Game game = activity.getGame();
        Player player = game.getPlayer();
        player.getLocation();
        Sound.playSelectSound(game);
        if(ItemType.ARMOR.equals(item.getType())) {
            Armor armor = (Armor) item;
            // All three ring types go to the dialog, which handles the slot choice itself.
            if(armor.getArmorType().equals(ArmorType.RING) || armor.getArmorType().equals(ArmorType.RIGHT_RING) || armor.getArmorType().equals(ArmorType.LEFT_RING)) {
                // The inventory is not redrawn on this path.
                armor.openChooseRing(activity);
            } else {
                Armor rem = player.getEquipment().checkAddArmor(armor);
                // On null nothing is toasted or removed; only the redraw below runs.
                if (rem != null) {
                    activity.makeToast("<font color=\"#FFFFFF\">" +
                            activity.getString(R.string.text_equipped) +
                            "</font> " +
                            item.toString(activity));
                    player.removeItem(item);
                    // A returned piece of type NONE is not added to the inventory.
                    if (!rem.getArmorType().equals(ArmorType.NONE)) {
                        player.checkAddItem(rem);
                    }
                }
                activity.showInventory();
            }
        } else if(ItemType.BACKPACK.equals(item.getType())) {
            // A non-null result is the backpack returned by the equipment, named in the toast and
            // added back to the inventory.
            Backpack rem = player.getEquipment().checkAddBackpack((Backpack) item);
            if(rem != null) {
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_removed_capitalized) +
                        " </font>" +
                        rem.toString(activity) +
                        ".<br/><font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_equipped) +
                        " </font>" +
                        item.toString(activity));
            } else {
                activity.makeToast("<font color=\"#FFFFFF\">" +
                        activity.getString(R.string.text_equipped) +
                        " </font>" +
                        item.toString(activity));
            }
            // Removed whether or not an old backpack came back.
            player.removeItem(item);
            if(rem != null) {
                // Added after the new backpack leaves the inventory, so its slot is already free.
                player.checkAddItem(rem);
            }
            activity.showInventory();
        }
    }
}
