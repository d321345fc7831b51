/*
 * Builds a crafting shop filled with recipes: one per armor type except NONE and the two ring
 * slots, one per weapon type except NONE, one per tool type, then seven fixed potion recipes and
 * six fixed material recipes. Recipes are added in that order, and each is created by
 * CraftGenerator from the same GameActivity.
 */
package com.wellerex.randomadventureroguelikepro.generators;

import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.ArmorType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.enums.WeaponType;
import com.wellerex.randomadventureroguelikepro.game.items.CraftGenerator;
import com.wellerex.randomadventureroguelikepro.game.location.Craftshop;

public class CraftShopGenerator {

    /**
     * A new shop is built on every call and nothing is cached, so each call asks CraftGenerator
     * again for every recipe.
     */
    public static Craftshop generateCraftshop(GameActivity gameActivity) {
        Craftshop craftshop = new Craftshop();
        // Craftable armors
        for (ArmorType armorType : ArmorType.values()) {
            // NONE and both ring types get no craft; every other armor type gets one, in enum
            // declaration order.
            if (
                    !armorType.equals(ArmorType.NONE)
                            && !armorType.equals(ArmorType.LEFT_RING)
                            && !armorType.equals(ArmorType.RIGHT_RING)
                    ) {
                craftshop.addCraft(CraftGenerator.createArmorCraft(gameActivity, armorType));
            }
        }
        // Craftable weapons
        for (WeaponType weaponType : WeaponType.values()) {
            // Only WeaponType.NONE is skipped here.
            if (!weaponType.equals(WeaponType.NONE)) {
                craftshop.addCraft(CraftGenerator.createWeaponCraft(gameActivity, weaponType));
            }
        }
        // Craftable tools
        for (ToolType toolType : ToolType.values()) {
            // Every tool type gets a craft, with no exclusions, unlike the armor and weapon loops.
            craftshop.addCraft(CraftGenerator.createToolCraft(gameActivity, toolType));
        }
        // Craftable potions
        craftshop.addCraft(CraftGenerator.createSpeedPotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createDefensePotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createAttackPotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createPetPotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createAntidotePotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createManaPotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createHealPotionCraft(gameActivity));
        // Craftable materials
        craftshop.addCraft(CraftGenerator.createLeatherCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createStringCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createGlassBottleCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createBoatCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createTorchCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createPlankCraft(gameActivity));
        return craftshop;
    }

}
