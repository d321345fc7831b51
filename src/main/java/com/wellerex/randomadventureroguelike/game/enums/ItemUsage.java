/*
 * Lists the actions that can be applied to an item, each paired with a fixed identifier string and
 * an Android string resource for its label. getIdentifier returns the raw identifier, and getText
 * resolves the label from the activity's resources on each call.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

public enum ItemUsage {

    USE("Use", R.string.text_itemusage_use),
    EAT("Eat", R.string.text_itemusage_eat),
    EQUIP("Equip", R.string.text_itemusage_equip),
    WIELD("Wield", R.string.text_itemusage_wield),
    DROP("Drop", R.string.text_itemusage_drop),
    SELL("Sell", R.string.text_itemusage_sell),
    UNEQUIP("Unequip", R.string.text_itemusage_unequip),
    UNWIELD("Unwield", R.string.text_itemusage_unwield),
    BUY("Buy", R.string.text_itemusage_buy),
    COOK("Cook", R.string.text_itemusage_cook),
    PICKUP("Pickup", R.string.text_itemusage_pickup),
    PREPARE("Prepare", R.string.text_itemusage_prepare),
    CRAFT("Craft", R.string.text_itemusage_craft),
    SKIN("Skin", R.string.text_itemusage_skin),
    ACTIVATE("Activate", R.string.text_itemusage_activate),
    DEACTIVATE("Deactivate", R.string.text_itemusage_deactivate),
    STORE("Store", R.string.text_itemusage_store),
    /**
     * These merchant-specific sell and buy variants reuse the generic sell and buy label
     * resources. Two usages can therefore show identical text, and only their identifier or
     * constant tells them apart.
     */
    SELL_FISHERMAN("SellFisherman", R.string.text_itemusage_sell),
    BUY_FISHERMAN("BuyFisherman", R.string.text_itemusage_buy),
    SELL_MINER("SellMiner", R.string.text_itemusage_sell),
    BUY_MINER("BuyMiner", R.string.text_itemusage_buy),
    SELL_FURRIER("SellFurrier", R.string.text_itemusage_sell),
    BUY_FURRIER("BuyFurrier", R.string.text_itemusage_buy),
    SELL_LUMBERJACK("SellLumberjack", R.string.text_itemusage_sell),
    BUY_LUMBERJACK("BuyLumberjack", R.string.text_itemusage_buy),
    SELL_TREASURE_HUNTER("SellTreasureHunter", R.string.text_itemusage_sell),
    BUY_TREASURE_HUNTER("BuyTreasureHunter", R.string.text_itemusage_buy);

    /**
     * Fixed at construction and distinct for every constant, unlike textId, which several
     * constants share.
     */
    private final String identifier;
    private final int textId;

    ItemUsage(String identifier, int textId) {
        this.identifier = identifier;
        this.textId = textId;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Looks up the resource on every call rather than caching it, so the label comes from whatever
     * resources the activity currently has loaded.
     */
    public String getText(GameActivity gameActivity) {
        return gameActivity.getString(textId);
    }

}
