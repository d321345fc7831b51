/*
 * A miner on a location who carries a list of pick tools and describes itself in the game text.
 * The constructor fills the list with five picks generated at the given level, one each for stone,
 * bronze, silver, gold and diamond, in that order. getItemList returns the live list and
 * setItemList replaces it.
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

public class Miner extends LocationContent {
	
	/**
	 * getItemList returns this same list object, so changes made through it change the miner's
	 * picks.
	 */
	private List<Item> itemList;
	
	public Miner(GameActivity act, int level) {
		setContentType(LocationContentType.MINER);
		itemList = new ArrayList<Item>();
		itemList.add(ItemGenerator.generateTool(act, ToolType.PICK, OreType.STONE, level));
		itemList.add(ItemGenerator.generateTool(act, ToolType.PICK, OreType.BRONZE, level));
		itemList.add(ItemGenerator.generateTool(act, ToolType.PICK, OreType.SILVER, level));
		itemList.add(ItemGenerator.generateTool(act, ToolType.PICK, OreType.GOLD, level));
		itemList.add(ItemGenerator.generateTool(act, ToolType.PICK, OreType.DIAMOND, level));
	}
	
	public List<Item> getItemList() {
		return itemList;
	}
	
	@Override
	public void print(GameActivity act) {
		// Builds one HTML line from the content type's article and color plus the miner text
		// strings.
		act.addText("<font color=\"#FFFFFF\">" + act.getString(R.string.text_theres)
				 + StringUtils.getAOrAn(getContentType().toString()) + "</font>" 
				 + getContentType().getColor() 
				 + act.getString(R.string.text_miner) + "</font> "
				 + "<font color=\"#FFFFFF\">" + act.getString(R.string.text_miner_working) + "</font> "
				 + "<font color=\"#FFFFFF\">" + act.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

	public void setItemList(List<Item> itemList) {
		this.itemList = itemList;
	}
}
