/*
 * Durable tool item made from an ore, with a tool kind, a remaining-use counter and a price
 * derived from all three. Because setToolType reprices on every call, the constructors set ore and
 * uses before it so the price reflects them. decreaseUsesLeft counts down and posts a broke
 * message through the activity at zero, and the info and activity-aware text are built from the
 * tool kind and ore.
 */
package com.wellerex.randomadventureroguelike.game.items.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.OreType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;
import com.wellerex.randomadventureroguelike.game.utils.ItemUtils;

public class Tool extends Item {

    private static final String TAG = Tool.class.getSimpleName();
    /**
     * Counting the uses left after creation.
     */
    int usesLeft = 0;

    /**
     * The type of ore it is made from.
     */
    OreType oreType;

    /**
     * The type of tool it is.
     */
    ToolType toolType;

    /**
     * The constructor of the tool.
     *
     * @param itemType - the {@link ItemType}.
     * @param itemName - the item name {@link String}.
     * @param oreType - the {@link OreType}.
     *
     */
    public Tool(final ItemType itemType, final String itemName, final OreType oreType) {
        super(itemType, itemName);
        this.setColor("<font color=\"#7BFF84\">");
        // The ore must be set before setToolType, which reprices using it. Uses are still 0 here,
        // so a new tool's price counts no uses.
        this.setOreType(oreType);
        this.setToolType(ToolType.randomToolType());
        this.calculateAndSetPrice();
    }

    /**
     * A constructor that creates an item based on an existing one.
     *
     * @param item - the {@link Item}.
     */
    public Tool(final Item item) {
        super(item);
        // The source must be a Tool or the cast throws. Uses and ore are copied before setToolType
        // so the repricing it triggers sees the copied values, and the colour tag is reset to the
        // fixed one instead of being copied.
        final Tool tool = (Tool) item;
        this.setColor("<font color=\"#7BFF84\">");
        this.setUsesLeft(tool.getUsesLeft());
        this.setOreType(tool.getOreType());
        this.setToolType(tool.getToolType());
    }


    @Override
    public void calculateAndSetPrice() {
        // The sell price is the tool price for its kind and uses plus four times the ore price,
        // and the buy price is double that. For example, a tool price of 10 and an ore price of 5
        // give sell 30 and buy 60.
        this.setSellPrice(ItemUtils.getToolBuyPrice(this.getToolType(), this.usesLeft) + ItemUtils.getOreBuyPrice(this.oreType) * 4);
        this.setBuyPrice(2 * this.getSellPrice());
    }

    @Override
    public float calculateQuality() {
        return this.getQuality();
    }

    /**
     * Removes a durability point.
     *
     * @return True if the tool broke.
     */
    public boolean decreaseUsesLeft(final RARActivity activity) {
        boolean broke = false;
        this.usesLeft--;
        // Only the step that lands exactly on zero reports breaking. From 1 the count goes to 0,
        // the message is added and true is returned, while from 3 it goes to 2 and false is
        // returned.
        if (this.usesLeft == 0) {
            broke = true;
            activity.addText(getName() + "<font color=\"#FFFFFF\"> " + activity.getString(R.string.text_broke) + "!</font>");
        }
        return broke;
    }


    /**
     * {@inheritDoc}
     *
     * @param activity - the {@link GameActivity} of the game.
     * @return A {@link String} containing the item's description.
     */
    @Override
    public String getItemInfo(final GameActivity activity) {
        String info = "";

        switch (this.getToolType()) {
            case AXE:
                info = activity.getString(R.string.text_item_info_tool_axe);
                break;
            case FISHING_ROD:
                info = activity.getString(R.string.text_item_info_tool_fishing_rod);
                break;
            case PICK:
                info = activity.getString(R.string.text_item_info_tool_mining_pick);
                break;
            case SHOVEL:
                info = activity.getString(R.string.text_item_info_tool_shovel);
                break;
            case SKINNING_KNIFE:
                info = activity.getString(R.string.text_item_info_tool_skinning_knife);
                break;
            // Any tool kind without a case here yields an empty string.
            default:
                break;
        }
        return info;
    }

    public OreType getOreType() {
        return this.oreType;
    }

    public ToolType getToolType() {
        return this.toolType;
    }

    public int getUsesLeft() {
        return this.usesLeft;
    }

    /**
     * Neither this nor setUsesLeft reprices, so the price keeps the use count it was last computed
     * with.
     */
    public void increaseUsesLeft(final int plus) {
        this.usesLeft += plus;
    }


    public void setOreType(final OreType oreType) {
        this.oreType = oreType;
    }


    public void setToolType(final ToolType toolType) {
        this.toolType = toolType;
        this.calculateAndSetPrice();
    }



    public void setUsesLeft(final int uses) {
        this.usesLeft = uses;
    }

    @Override
    public String toString(final GameActivity activity) {
        // A null activity falls back to Item's toString, since the localized ore and tool texts
        // need it.
        if (activity != null) {
            return ColorUtils.getOreColor(this.getOreType()) + this.getOreType().getText(activity) + "</font> "
                    + "<font color=\"#7BFF84\">" + this.toolType.getText(activity) + "</font>"
                    + "<font color=\"#FFFFFF\"> [</font>"
                    + "<font color=\"#6495ED\">" + this.usesLeft + "</font>"
                    + "<font color=\"#FFFFFF\">]</font>";
        } else {
            return super.toString(activity);
        }
    }
}
