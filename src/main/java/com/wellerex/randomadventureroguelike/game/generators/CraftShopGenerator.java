/*
 * Builds the list of crafting recipes a craft shop offers. It adds one recipe for each armour type
 * except NONE and the three ring types, and one for each weapon type except NONE. It then adds one
 * for every tool type and 17 fixed recipes for potions, materials and other items. Every recipe
 * comes from a CraftGenerator factory given the same GameActivity, so the shop's contents follow
 * directly from the enum values at the time of the call.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ArmorType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.enums.WeaponType;
import com.wellerex.randomadventureroguelike.game.items.CraftGenerator;
import com.wellerex.randomadventureroguelike.game.location.Craftshop;

public class CraftShopGenerator {


    /**
     * Returns a new Craftshop on each call. Recipes are added in enum declaration order, then in
     * the fixed order below.
     */
    public static Craftshop generateCraftshop(GameActivity gameActivity) {
        Craftshop craftshop = new Craftshop();
        for (ArmorType at: ArmorType.values()) {
            // NONE and the rings are left out, so none of them gets a recipe here.
            if (!at.equals(ArmorType.NONE) && !at.equals(ArmorType.RING)
                    && !at.equals(ArmorType.LEFT_RING) && !at.equals(ArmorType.RIGHT_RING)) {
                craftshop.addCraft(CraftGenerator.createArmorCraft(gameActivity, at));
            }
        }
        for (WeaponType wt: WeaponType.values()) {
            // NONE is skipped so that no weapon recipe is made for an empty weapon type.
            if (!wt.equals(WeaponType.NONE)) {
                craftshop.addCraft(CraftGenerator.createWeaponCraft(gameActivity, wt));
            }
        }
        for (ToolType tt : ToolType.values()) {
            // Unlike armour and weapons, no tool type is skipped.
            craftshop.addCraft(CraftGenerator.createToolCraft(gameActivity, tt));
        }
        // Fixed recipes that don't come from an enum, added after all the enum-driven ones.
        craftshop.addCraft(CraftGenerator.createSpeedPotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createDefensePotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createAttackPotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createPetPotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createAntidotePotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createManaPotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createHealPotionCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createBackpackCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createLeatherCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createStringCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createGlassBottleCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createBoatCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createTorchCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createPlankCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createIceEffectCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createFireEffectCraft(gameActivity));
        craftshop.addCraft(CraftGenerator.createPoisonCraft(gameActivity));
        return craftshop;
    }
}
