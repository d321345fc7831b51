/*
 * Equips armor or a backpack from the player's inventory. Armor can be refused for being too high
 * a level. Otherwise it goes through the equipment's checkAddArmor, and any replaced armor comes
 * back to the inventory. A backpack goes through checkAddBackpack, and any old backpack is
 * returned to the inventory. Items of any other type do nothing, and the inventory is not redrawn
 * for them.
 */
package com.wellerex.randomadventureroguelike.game.items.itemuser;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Backpack;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class ItemUserEquip implements ItemUser {
    @Override
    public void use(GameActivity gameActivity, Item item) {
        Game game = gameActivity.getGame();
        Player player = game.getPlayer();
        player.getLocation();
        if (ItemType.ARMOR.equals(item.getType())) {
            Armor armor = (Armor) item;
            // Armor is refused only when all three hold: its level is above the player's, the
            // player is below level 100, and the player's level plus extra danger is still below
            // the armor's level. For example, a level 10 player with extra danger 3 cannot wear
            // level 14 armor, since 13 < 14. The same player can wear level 13 armor.
            if (armor.getLevel() > player.getLevel() && player.getLevel() < 100 &&
                    player.getLevel() + player.getExtraDanger() < armor.getLevel()) {
                // The refusal plays the hit sound instead of the select sound and leaves the
                // inventory view as it was.
                Sound.playHitSound(game);
                gameActivity.makeToast("<font color=\"#FFFFFF\">" +
                        gameActivity.getString(R.string.text_armor_higher_level) + "</font>");
            } else {
                equipArmor(gameActivity, item, game, player, armor);
            }
        } else if (ItemType.BACKPACK.equals(item.getType())) {
            equipBackpack(gameActivity, item, player);
        }
    }

    /**
     * The select sound plays before the equipment is asked, so it plays even when nothing is
     * equipped.
     */
    private void equipArmor(GameActivity gameActivity, Item item, Game game, Player player, Armor armor) {
        Sound.playSelectSound(game);
        Armor oldArmor = player.getEquipment().checkAddArmor(armor);
        // If checkAddArmor returns null, no toast is shown and the item stays in the inventory;
        // only the inventory view is redrawn.
        if (oldArmor != null) {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_equipped) +
                    "</font> " + item.toString(gameActivity));
            // The new armor leaves the inventory before the old one is added back, so the old
            // piece can use the slot just freed.
            player.removeItem(item);
            // A replaced armor of type NONE is not returned to the inventory.
            if (!oldArmor.getArmorType().equals(ArmorType.NONE)) {
                player.checkAddItem(oldArmor);
            }
        }

        gameActivity.showInventory();
    }

    /**
     * Unlike armor, a backpack is always removed from the inventory. The toast names the replaced
     * backpack when checkAddBackpack returns one and only the new backpack when it returns null.
     */
    private void equipBackpack(GameActivity gameActivity, Item item, Player player) {
        Backpack oldBackpack = player.getEquipment().checkAddBackpack((Backpack) item);
        if (oldBackpack != null) {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_removed_capitalized) +
                    " </font>" + oldBackpack.toString(gameActivity) + ".<br/><font color=\"#FFFFFF\">" +
                    gameActivity.getString(R.string.text_equipped) + " </font>" + item.toString(gameActivity));
        } else {
            gameActivity.makeToast("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_equipped) + " </font>" +
                    item.toString(gameActivity));
        }
        // The equipped backpack is removed first, which frees its slot before the old backpack is
        // offered back through checkAddItem. The result of that call is not checked.
        player.removeItem(item);
        if (oldBackpack != null) {
            player.checkAddItem(oldBackpack);
        }
        gameActivity.showInventory();
    }
}
