/*
 * A furrier that offers skinning knives. The constructor fills his list with one knife for each
 * ore type (stone, bronze, silver, gold and diamond), all generated at the island's level. print
 * writes his presence line with the "here" text before the working-on-skin phrase. The class
 * inherits Serializable from LocationContent.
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

public class Furrier extends LocationContent {

    private List<Item> itemList;

    /**
     * Knives are generated once here in ascending ore order, so index 0 is stone and index 4 is
     * diamond until setItemList replaces the list.
     */
    public Furrier(final GameActivity activity, final int islandLevel) {
        setContentType(LocationContentType.FURRIER);
        itemList = new ArrayList<>();
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SKINNING_KNIFE, OreType.STONE, islandLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SKINNING_KNIFE, OreType.BRONZE, islandLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SKINNING_KNIFE, OreType.SILVER, islandLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SKINNING_KNIFE, OreType.GOLD, islandLevel));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SKINNING_KNIFE, OreType.DIAMOND, islandLevel));
    }

    /**
     * Returns the stored list itself, so callers that change it change the furrier's stock.
     */
    public List<Item> getItemList() {
        return itemList;
    }

    /**
     * Unlike the fisherman's line, "here" comes before the working-on-skin phrase, which is
     * followed by the closing full stop.
     */
    @Override
    public void print(final GameActivity activity) {
        activity.addText("<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_theres)
                + StringUtils.getAOrAn(getContentType().toString())
                + "</font>"
                + getContentType().getColor()
                + activity.getString(R.string.text_furrier)
                + "</font>"
                + " <font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_here)
                + "</font>"
                + " <font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_furrier_working_on_skin)
                + "</font><font color=\"#FFFFFF\">.</font>");
    }

    /**
     * Replaces the whole stock without copying, so later changes to the passed list show up here.
     */
    public void setItemList(final List<Item> itemList) {
        this.itemList = itemList;
    }
}
