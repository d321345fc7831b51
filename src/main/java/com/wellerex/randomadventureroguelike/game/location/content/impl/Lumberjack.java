/*
 * Sells axes. The stock is built once in the constructor: one axe for each of five ore types,
 * stone, bronze, silver, gold and diamond, all generated for the level passed in. getItemList
 * returns the live list and setItemList replaces it, so whatever the caller does with it becomes
 * the stock. print writes the lumberjack's line into the location description.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lumberjack that sells axes.
 *
 */
public class Lumberjack extends LocationContent {
    /**
     * The axes for sale, in ore order from stone to diamond as they are added.
     */
    private List<Item> itemList;

    /**
     * Every axe is generated with the same location_level, so all of them scale with the location
     * where the lumberjack appears.
     */
    public Lumberjack(GameActivity activity, int location_level) {
        this.setContentType(LocationContentType.LUMBERJACK);

        itemList = new ArrayList<>();
        // Each call passes ToolType.AXE, and only the ore type changes from one entry to the next.
        itemList.add(ItemGenerator.generateTool(activity, ToolType.AXE, OreType.STONE, location_level));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.AXE, OreType.BRONZE, location_level));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.AXE, OreType.SILVER, location_level));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.AXE, OreType.GOLD, location_level));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.AXE, OreType.DIAMOND, location_level));
    }


    /**
     * Returns the list object itself, not a copy, so removing an item through it removes it from
     * the stock.
     */
    public List<Item> getItemList() {
        return itemList;
    }

    /**
     * Uses the lumberjack's own working text, and the sentence is built the same way as for the
     * other location contents.
     */
    @Override
    public void print(GameActivity activity) {
        activity.addText("<font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_theres) +
                StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" +
                this.getContentType().getColor() +
                activity.getString(R.string.text_lumberjack) +
                "</font> <font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_lumberjack_working) +
                "</font> <font color=\"#FFFFFF\">" +
                activity.getString(R.string.text_here) +
                "</font><font color=\"#FFFFFF\">.</font>");
    }

    /**
     * Replaces the whole stock, for example when a saved list is restored.
     */
    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }
}
