/*
 * Stocks a location with a furrier. The constructor generates five skinning knives at the given
 * tier, one for each ore from stone through diamond, and print adds a one-sentence HTML
 * description of the furrier to the game text. The generated list can then be read or replaced
 * through the accessor pair.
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

public class Furrier extends LocationContent {

  /**
   * The list is held in the order the constructor adds the knives: stone, bronze, silver, gold,
   * then diamond.
   */
  private List<Item> itemList;

  /**
   * The same context and tier go to ItemGenerator for every knife, so all five share one tier and
   * differ only in ore.
   */
  public Furrier(GameActivity context, int tier) {
    this.setContentType(LocationContentType.FURRIER);
    this.itemList = new ArrayList<>();
    this.itemList.add(
        ItemGenerator.generateTool(context, ToolType.SKINNING_KNIFE, OreType.STONE, tier));
    this.itemList.add(
        ItemGenerator.generateTool(context, ToolType.SKINNING_KNIFE, OreType.BRONZE, tier));
    this.itemList.add(
        ItemGenerator.generateTool(context, ToolType.SKINNING_KNIFE, OreType.SILVER, tier));
    this.itemList.add(
        ItemGenerator.generateTool(context, ToolType.SKINNING_KNIFE, OreType.GOLD, tier));
    this.itemList.add(
        ItemGenerator.generateTool(context, ToolType.SKINNING_KNIFE, OreType.DIAMOND, tier));
  }

  /**
   * Returns the held list itself rather than a copy, so any change a caller makes alters this
   * furrier's stock.
   */
  public List<Item> getItemList() {
    return this.itemList;
  }

  @Override
  public void print(GameActivity context) {
    // getColor() sits where an opening font tag belongs, because the next literal closes a font
    // element after the furrier's name. The article comes from the content type's toString.
    context.addText(
        "<font color=\"#FFFFFF\">" + context.getString(R.string.text_theres)
            + StringUtils.getAOrAn(this.getContentType().toString())
            + "</font>"
            + this.getContentType().getColor()
            + context.getString(R.string.text_furrier)
            + "</font> <font color=\"#FFFFFF\">"
            + context.getString(R.string.text_here)
            + "</font> <font color=\"#FFFFFF\">"
            + context.getString(R.string.text_furrier_working_on_skin)
            + "</font><font color=\"#FFFFFF\">.</font>");
  }

  public void setItemList(List<Item> itemList) {
    this.itemList = itemList;
  }
}
