/*
 * A fisherman that offers fishing rods. The constructor fills his list with one rod for each ore
 * type (stone, bronze, silver, gold and diamond), all generated at the island's level. print
 * writes his presence line with a working phrase placed before the "here" text. The class inherits
 * Serializable from LocationContent.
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

public class Fisherman extends LocationContent {

    private List<Item> itemList;

    /**
     * Rods are generated once here in ascending ore order, so index 0 is stone and index 4 is
     * diamond until setItemList replaces the list.
     */
    public Fisherman(final GameActivity activity, final int islandLevel) {
        setContentType(LocationContentType.FISHERMAN);
        itemList = new ArrayList<>();
        itemList.add(ItemGenerator.generateTool(activity, ToolType.FISHING_ROD, OreType.STONE, islandLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.FISHING_ROD, OreType.BRONZE, islandLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.FISHING_ROD, OreType.SILVER, islandLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.FISHING_ROD, OreType.GOLD, islandLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.FISHING_ROD, OreType.DIAMOND, islandLevel));
    }

    /**
     * Returns the stored list itself, so callers that change it change the fisherman's stock.
     */
    public List<Item> getItemList() {
        return itemList;
    }

    /**
     * Uses the localized fisherman label in the content type's colour, with the working phrase
     * placed before the "here" text.
     */
    @Override
    public void print(final GameActivity activity) {
        activity.addText("<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_theres)
                + StringUtils.getAOrAn(getContentType().toString())
                + "</font>"
                + getContentType().getColor()
                + activity.getString(R.string.text_fisherman)
                + "</font>"
                + " <font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_fisherman_working)
                + "</font>"
                + " <font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_here)
                + "</font><font color=\"#FFFFFF\">.</font>");
    }

    /**
     * Replaces the whole stock without copying, so later changes to the passed list show up here.
     */
    public void setItemList(final List<Item> itemList) {
        this.itemList = itemList;
    }
}
