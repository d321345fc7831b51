/*
 * TreasureHunter is a location character whose fixed stock is built once, when it is created. The
 * stock is a shovel for each ore type from stone through bronze, silver and gold to diamond, all
 * generated at the island level, plus one treasure map generated for the given location.
 * getItemList exposes that list directly. print describes the hunter as working here, in the
 * content type's color.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TreasureHunter extends LocationContent {

	private List<Item> itemList;

	public TreasureHunter(GameActivity view, Location location, int islandLevel) {

		setContentType(LocationContentType.TREASURE_HUNTER);

		// The order is fixed, five shovels from the weakest ore to the strongest and then the map,
		// so the map is always the last entry of a freshly built list.
		itemList = new ArrayList<Item>();
		itemList.add(ItemGenerator.generateTool(view, ToolType.SHOVEL, OreType.STONE, islandLevel));
		itemList.add(ItemGenerator.generateTool(view, ToolType.SHOVEL, OreType.BRONZE, islandLevel));
		itemList.add(ItemGenerator.generateTool(view, ToolType.SHOVEL, OreType.SILVER, islandLevel));
		itemList.add(ItemGenerator.generateTool(view, ToolType.SHOVEL, OreType.GOLD, islandLevel));
		itemList.add(ItemGenerator.generateTool(view, ToolType.SHOVEL, OreType.DIAMOND, islandLevel));
		itemList.add(ItemGenerator.generateTreasureMap(view, location, islandLevel));

	}

	public List<Item> getItemList() {
		return itemList;
	}

	@Override
	public void print(GameActivity view) {
		view.addText("<font color=\"#FFFFFF\">" + view.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>"
				+ getContentType().getColor() + view.getString(R.string.text_treasurehunter) + "</font> <font color=\"#FFFFFF\">" + view.getString(R.string.text_treasurehunter_working) + "</font> <font color=\"#FFFFFF\">" + view.getString(R.string.text_here)
				+ "</font><font color=\"#FFFFFF\">.</font>");
	}

	/**
	 * Replaces the whole stock; nothing here regenerates it afterward.
	 */
	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}

}
