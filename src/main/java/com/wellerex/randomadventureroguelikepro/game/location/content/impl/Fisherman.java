/*
 * Represents a fisherman NPC whose stock is made once, at construction. The stock is five fishing
 * rods, one each for stone, bronze, silver, gold and diamond, all built at the same suggested
 * level through ItemGenerator. getItemList hands out the list itself, so whatever changes the
 * caller makes to it change the stock directly. print adds one HTML line announcing the fisherman
 * to the game text.
 */
package com.wellerex.randomadventureroguelikepro.game.location.content.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationContentType;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.generators.ItemGenerator;
import com.wellerex.randomadventureroguelikepro.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Fisherman extends LocationContent {

	/**
	 * Ordered stone, bronze, silver, gold, diamond, as added in the constructor.
	 */
	private List<Item> itemList;

	/**
	 * All five rods share suggestedLevel; only the ore type differs between them.
	 */
	public Fisherman(GameActivity context, int suggestedLevel) {
		setContentType(LocationContentType.FISHERMAN);
		this.itemList = new ArrayList<Item>();
		this.itemList.add(ItemGenerator.generateTool(context, ToolType.FISHING_ROD, OreType.STONE,
				suggestedLevel));
		this.itemList.add(ItemGenerator.generateTool(context, ToolType.FISHING_ROD, OreType.BRONZE,
				suggestedLevel));
		this.itemList.add(ItemGenerator.generateTool(context, ToolType.FISHING_ROD, OreType.SILVER,
				suggestedLevel));
		this.itemList.add(ItemGenerator.generateTool(context, ToolType.FISHING_ROD, OreType.GOLD,
				suggestedLevel));
		this.itemList.add(ItemGenerator.generateTool(context, ToolType.FISHING_ROD, OreType.DIAMOND,
				suggestedLevel));
	}

	/**
	 * Returns the live list with no copy, so callers that add or remove rods change this
	 * fisherman's stock.
	 */
	public List<Item> getItemList() {
		return itemList;
	}

	/**
	 * Replaces the whole stock; the new list is kept as passed.
	 */
	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}

	@Override
	public void print(GameActivity context) {
		StringBuilder sb = new StringBuilder();
		// The label comes from the fisherman string resource, followed by a separate working
		// phrase before "here."
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_theres))
				.append(StringUtils.getAOrAn(getContentType().toString())).append("</font>")
				.append(getContentType().getColor()).append(context.getString(R.string.text_fisherman))
				.append("</font> ");
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_fisherman_working))
				.append("</font> ");
		sb.append("<font color=\"#FFFFFF\">").append(context.getString(R.string.text_here))
				.append("</font><font color=\"#FFFFFF\">.</font>");
		context.addText(sb.toString());
	}

}
