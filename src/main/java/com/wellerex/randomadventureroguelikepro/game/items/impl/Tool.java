/*
 * Models a gathering tool with a tool kind, an ore material and a count of remaining uses. Callers
 * spend uses through decreaseUsesLeft, which posts a message through the activity when the tool
 * breaks, and add uses with increaseUsesLeft. getItemInfo returns only a localized description for
 * the tool kind. toString builds a label from the ore's color and text, the tool kind text and the
 * remaining uses, and falls back to the base representation when no activity is given.
 */
package com.wellerex.randomadventureroguelikepro.game.items.impl;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.OreType;
import com.wellerex.randomadventureroguelikepro.enums.ToolType;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;

public class Tool extends Item {

    private static final long serialVersionUID = 9171333408673420987L;
    /**
     * The name-and-ore constructor does not set this, so it stays null until setToolType is
     * called; getItemInfo and toString need it set.
     */
    ToolType toolType;
    /**
     * Remaining uses. Newly constructed tools start at 0 until uses are added.
     */
    int usesLeft = 0;
    OreType oreType;

    public Tool(ItemType type, String name, OreType ot) {
        super(type, name);
        setColor("<font color=\"#7BFF84\">");
        setOreType(ot);
    }

    /**
     * The argument must be a Tool. The color is set again to the tool tag, and the kind, uses and
     * ore are copied from the source.
     */
    public Tool(Item item) {
        super(item);
        setColor("<font color=\"#7BFF84\">");
        setToolType(((Tool) item).getToolType());
        setUsesLeft(((Tool) item).getUsesLeft());
        setOreType(((Tool) item).getOreType());
    }

    /**
     * Spends one use and returns true only when this call brings the count to exactly zero,
     * posting a broken message at that point. For example, 2 uses left become 1 and return false,
     * while 1 becomes 0 and returns true.
     */
    public boolean decreaseUsesLeft(RARActivity c) {
        boolean broke = false;
        usesLeft--;
        if (this.usesLeft == 0) {
            broke = true;
            c.addText(getName() + "<font color=\"#FFFFFF\"> " + c.getString(R.string.text_broke) + "!</font>");
        }
        return broke;
    }

    @Override
    public String getItemInfo(GameActivity c) {
        // The base item description is not included. A tool kind with no case below returns an
        // empty string, and a null kind throws NullPointerException in the switch.
        String info = "";
        switch (getToolType()) {
            case AXE:
                info = c.getString(R.string.text_item_info_tool_axe);
                break;
            case FISHING_ROD:
                info = c.getString(R.string.text_item_info_tool_fishing_rod);
                break;
            case PICK:
                info = c.getString(R.string.text_item_info_tool_mining_pick);
                break;
            case SHOVEL:
                info = c.getString(R.string.text_item_info_tool_shovel);
                break;
            case SKINNING_KNIFE:
                info = c.getString(R.string.text_item_info_tool_skinning_knife);
                break;
        }
        return info;
    }

    public OreType getOreType() {
        return oreType;
    }

    public ToolType getToolType() {
        return toolType;
    }

    public int getUsesLeft() {
        return usesLeft;
    }

    /**
     * Adds the amount as given, so a negative value lowers the count.
     */
    public void increaseUsesLeft(int amount) {
        this.usesLeft += amount;
    }

    public void setOreType(OreType oreType) {
        this.oreType = oreType;
    }

    public void setToolType(ToolType toolType) {
        this.toolType = toolType;
    }

    public void setUsesLeft(int usesLeft) {
        this.usesLeft = usesLeft;
    }

    @Override
    public String toString(GameActivity c) {
        String representation;
        // Localizing the ore and tool text needs the activity, so a null activity falls back to
        // the base Item representation.
        if (c != null) {
            // For example, a tool with 12 uses left ends its label with " [12]" in brackets.
            representation = ColorUtils.getOreColor(getOreType()) + getOreType().getText(c) + "</font> <font color=\"#7BFF84\">" + toolType.getText(c) +
                    "</font><font color=\"#FFFFFF\"> [</font><font color=\"#6495ED\">" + usesLeft + "</font><font color=\"#FFFFFF\">]</font>";
        } else {
            representation = super.toString(c);
        }
        return representation;
    }
}
