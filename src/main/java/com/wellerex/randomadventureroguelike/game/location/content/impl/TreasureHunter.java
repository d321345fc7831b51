/*
 * Treasure hunter content whose stock is built once at construction. The stock holds five shovels,
 * stone, bronze, silver, gold and diamond, all at the given level, followed by a treasure map
 * generated for the given location and level. print adds an HTML sentence saying a treasure hunter
 * is working here. The list can be read or replaced through the getter and setter.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TreasureHunter extends LocationContent {

    private List<Item> itemList;

    public TreasureHunter(GameActivity activity, Location location, int level) {
        setContentType(LocationContentType.TREASURE_HUNTER);
        this.itemList = new ArrayList<Item>();

        itemList.add(ItemGenerator.generateTool(activity, ToolType.SHOVEL, OreType.STONE, level));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SHOVEL, OreType.BRONZE, level));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SHOVEL, OreType.SILVER, level));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SHOVEL, OreType.GOLD, level));
        itemList.add(ItemGenerator.generateTool(activity, ToolType.SHOVEL, OreType.DIAMOND, level));
        // The map is added last, at index 5 after the five shovels. It is generated from the
        // location passed in, which is not stored on this object.
        itemList.add(ItemGenerator.generateTreasureMap(activity, location, level));
    }

    public List<Item> getItemList() {
        return itemList;
    }

    @Override
    public void print(GameActivity activity) {
        // Unlike the other contents, this sentence adds the treasure hunter's working text between
        // the name and the "here" text.
        activity.addText("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>"
                + getContentType().getColor() + activity.getString(R.string.text_treasurehunter) + "</font>"
                + " <font color=\"#FFFFFF\">" + activity.getString(R.string.text_treasurehunter_working) + "</font>"
                + " <font color=\"#FFFFFF\">" + activity.getString(R.string.text_here) + "</font>"
                + "<font color=\"#FFFFFF\">" + "." + "</font>");
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }
}
