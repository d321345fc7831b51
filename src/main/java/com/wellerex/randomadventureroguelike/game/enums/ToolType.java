/*
 * Defines the gathering tools, each tied to a string resource, a drawable icon, the AbilityType it
 * grants and an opening HTML font tag that colors its name. randomToolType picks one of the
 * constants with equal chance from a cached list, and the getters hand each constant's data to the
 * UI.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum ToolType implements Serializable {
    FISHING_ROD(R.string.text_tooltype_fishing_rod, R.drawable.icon_fishing_rod, AbilityType.FISH, "<font color=\"#5085EF\">"),
    PICK(R.string.text_tooltype_pick, R.drawable.icon_mine, AbilityType.MINE, "<font color=\"#97694F\">"),
    AXE(R.string.text_tooltype_axe, R.drawable.icon_chopping_axe, AbilityType.CHOP_TREE, "<font color=\"#98795F\">"),
    SHOVEL(R.string.text_tooltype_shovel, R.drawable.icon_shovel, AbilityType.DIG, "<font color=\"#FE2EF7\">"),
    SKINNING_KNIFE(R.string.text_tooltype_skinning_knife, R.drawable.icon_skinning_knife, AbilityType.SKIN_MONSTER, "<font color=\"#FFDCB2\">");

    /**
     * Ability and color are not final and have setters. Each enum constant is a single shared
     * instance, so a change made through a setter is seen everywhere that constant is used for the
     * rest of the process.
     */
    private AbilityType abilityType;
    /**
     * Holds only the opening font tag, so callers must append the closing tag after the text.
     */
    private String color;
    private final int textId;
    private final int iconId;

    ToolType(int textId, int iconId, AbilityType abilityType, String color) {
        this.textId = textId;
        this.iconId = iconId;
        this.abilityType = abilityType;
        this.color = color;
    }

    private static final List<ToolType> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    public static ToolType randomToolType()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    public AbilityType getAbilityType() {
        return this.abilityType;
    }

    public String getColor() {
        return color;
    }

    public int getIconId() {
        return iconId;
    }

    public String getText(RARActivity activity) {
        return activity.getString(textId);
    }

    public void setAbilityType(AbilityType abilityType) {
        this.abilityType = abilityType;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
