/*
 * Stocks a location with a lumberjack selling axes. The constructor generates five axes at the
 * given tier, one for each ore from stone through diamond, and print adds the lumberjack's
 * description to the game text.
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

public class Lumberjack extends LocationContent {

	/**
	 * The list is held in the ore order the constructor adds the axes. setItemList replaces the
	 * whole list at once.
	 */
	private List<Item> itemList;

	public Lumberjack(GameActivity context, int tier) {
		this.setContentType(LocationContentType.LUMBERJACK);
		this.itemList = new ArrayList<>();
		this.itemList.add(ItemGenerator.generateTool(context, ToolType.AXE, OreType.STONE, tier));
		this.itemList.add(ItemGenerator.generateTool(context, ToolType.AXE, OreType.BRONZE, tier));
		this.itemList.add(ItemGenerator.generateTool(context, ToolType.AXE, OreType.SILVER, tier));
		this.itemList.add(ItemGenerator.generateTool(context, ToolType.AXE, OreType.GOLD, tier));
		this.itemList.add(ItemGenerator.generateTool(context, ToolType.AXE, OreType.DIAMOND, tier));
	}

	/**
	 * Returns the held list itself rather than a copy, so any change a caller makes alters this
	 * lumberjack's stock.
	 */
	public List<Item> getItemList() {
		return this.itemList;
	}

	@Override
	public void print(GameActivity context) {
		// getColor() sits where an opening font tag belongs, because the following literal closes
		// a font element after the name. The article is chosen from the content type's toString.
		context.addText("<font color=\"#FFFFFF\">" + context.getString(R.string.text_theres)
				+ StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" + this.getContentType().getColor()
				+ context.getString(R.string.text_lumberjack) + "</font> <font color=\"#FFFFFF\">"
				+ context.getString(R.string.text_lumberjack_working) + "</font> <font color=\"#FFFFFF\">"
				+ context.getString(R.string.text_here)
				+ "</font><font color=\"#FFFFFF\">.</font>");
	}

	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}

}
