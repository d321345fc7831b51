/*
 * Stocks a new shop with gold and a fixed list of goods: a boat and twelve potions. It also adds
 * armor and weapons at levels between the given bounds, a torch, a teleport stone tied to the
 * location and a backpack. The first island gets more armor and weapons than the others.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.PotionType;
import com.wellerex.randomadventureroguelike.game.items.impl.Armor;
import com.wellerex.randomadventureroguelike.game.items.impl.Boat;
import com.wellerex.randomadventureroguelike.game.items.impl.Torch;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Shop;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

public class ShopGenerator {
    private final static String TAG = ShopGenerator.class.getSimpleName();

    public static Shop generateShop(GameActivity context, Location location, int minLevels, int maxLevels) {
        Shop shop = new Shop();
        // Example: maxLevels 3 gives a max of 3000, so gold falls in 1500 to 2999. minLevels plays
        // no part in the gold.
        int max = maxLevels * 1000;
        // Gold lies between half and the full maximum
        int min = (int) (0.5F * max + Math.random() * 0.5 * max);
        shop.setGold(min);

        shop.addItem(new Boat(context));

        for(int i=0;i<3;i++)shop.addItem(ItemGenerator.generatePotion(context, PotionType.HEAL));
        for(int i=0;i<2;i++)shop.addItem(ItemGenerator.generatePotion(context, PotionType.ANTIDOTE));
        for(int i=0;i<2;i++)shop.addItem(ItemGenerator.generatePotion(context, PotionType.PET));
        for(int i=0;i<2;i++)shop.addItem(ItemGenerator.generatePotion(context, PotionType.MANA));
        // Three more potions are made with no type given, and ItemGenerator decides what they are.
        for(int i=0;i<3;i++)shop.addItem(ItemGenerator.generatePotion(context, null));

        int amount = 2;
        // Six armor pieces on the first island and two elsewhere. Each piece draws its own level,
        // and its ore follows that level.
        if(location.getIsland().isFirstIsland()) amount = 6;
        for(int i=0;i<amount;i++) {
            int islandLevel = RandomUtils.getRandom(minLevels, maxLevels);
            shop.addItem(new Armor(context, islandLevel, OreType.getOreTypeByLevel(islandLevel), ArmorType.randomArmorType()));
        }

        amount = 1;
        // Weapons follow the same rule: three on the first island and one elsewhere.
        if(location.getIsland().isFirstIsland()) amount = 3;
        for(int i=0;i<amount;i++) {
            int islandLevel = RandomUtils.getRandom(minLevels, maxLevels);
            shop.addItem(ItemGenerator.generateRandomWeapon(context, islandLevel));
        }

        shop.addItem(new Torch(context));
        shop.addItem(ItemGenerator.generateTeleportStone(context, location));
        shop.addItem(ItemGenerator.generateBackpack(context, RandomUtils.getRandom(minLevels, maxLevels)));


        return shop;
    }
}
