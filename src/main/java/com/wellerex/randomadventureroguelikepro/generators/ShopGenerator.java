/*
 * Builds a shop's stock and gold purse for a location, scaled by an items level. The gold is a
 * base amount plus two random amounts, one of which grows with the cube of the level. The stock is
 * a fixed mix of a boat, potions, armour, a ring, one to a few weapons, a torch, a teleport stone
 * and a backpack, added in a fixed order.
 */
package com.wellerex.randomadventureroguelikepro.generators;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.PotionType;
import com.wellerex.randomadventureroguelikepro.game.items.impl.Torch;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

public class ShopGenerator {

    private static final String TAG = ShopGenerator.class.getSimpleName();

    public static Shop generateShop(GameActivity context, Location location, int itemsLevel) {
        // These two log lines record each call and its level at info priority.
        Log.i(TAG, ">> generateShop <<");
        Log.i(TAG, ">>>> itemsLevel: " + itemsLevel + " <<<<");

        Shop result = new Shop();

        // The cube is taken in double, halved, then truncated; for example, level 10 gives 1000 /
        // 2 = 500.
        int bonus = (int) (Math.pow(itemsLevel, 3) / 2);
        // With a bonus of 500, the gold lies from 3000 up to just under 3700: the base of 2500,
        // plus under 200 and under 500 from the two random terms.
        result.setGold((int) (2500 + Math.random() * (100 * 2) + bonus + Math.random()  * bonus));
        result.addItem(ItemGenerator.generateBoat(context));
        for (int i = 0; i < 3; i++) {
            result.addItem(ItemGenerator.generatePotion(context, PotionType.HEAL));
        }
        for (int i = 0; i < 2; i++) {
            result.addItem(ItemGenerator.generatePotion(context, PotionType.ANTIDOTE));
        }
        for (int i = 0; i < 2; i++) {
            result.addItem(ItemGenerator.generatePotion(context, PotionType.PET));
        }
        for (int i = 0; i < 2; i++) {
            result.addItem(ItemGenerator.generatePotion(context, PotionType.MANA));
        }
        for (int i = 0; i < 3; i++) {
            // These three potions pass a null type, leaving the choice of type to ItemGenerator.
            result.addItem(ItemGenerator.generatePotion(context, null));
        }
        for (int i = 0; i < 7; i++) {
            // All seven armour pieces share the same level and ore, since the ore comes from the
            // items level; only the armour type varies.
            result.addItem(ItemGenerator.generateArmor(context, itemsLevel,
                    OreType.getOreTypeByLevel(itemsLevel), ArmorType.randomArmorType()));
        }
        // A ring is always added after the random armour, so every shop stocks at least one ring.
        result.addItem(ItemGenerator.generateArmor(context, itemsLevel,
                OreType.getOreTypeByLevel(itemsLevel), ArmorType.RING));
        // The weapon count is the three-roll plus one, so there is at least one weapon if that
        // roll is never negative.
        int max4 = RandomUtils.getRandomThree() + 1;
        for (int i = 0; i < max4; i++) {
            result.addItem(ItemGenerator.generateWeapon(context, itemsLevel));
        }
        result.addItem(new Torch(context));
        // The teleport stone gets this shop's location, so each stone is tied to where it was
        // bought.
        result.addItem(ItemGenerator.generateTeleportStone(context, location));
        result.addItem(ItemGenerator.generateBackpack(context, itemsLevel));
        return result;
    }
}
