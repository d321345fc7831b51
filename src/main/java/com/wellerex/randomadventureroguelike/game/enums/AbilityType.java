package com.wellerex.randomadventureroguelike.game.enums;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;

import java.io.Serializable;

/**
 * Gathering and crafting abilities that level up with use. The constant names are keys of the
 * player's saved abilities map.
 */
public enum AbilityType implements Serializable {
    /**
     * Reordering constants changes their ordinal(); renaming one changes the key its saved ability
     * is stored under.
     */
    BUTCHER_MONSTER(R.string.text_abilitytype_butcher_monster),
    CHOP_TREE(R.string.text_abilitytype_chop_tree),
    COOK(R.string.text_abilitytype_cook),
    DIG(R.string.text_abilitytype_dig),
    FISH(R.string.text_abilitytype_fish),
    GATHER_PLANT(R.string.text_abilitytype_gather_plant),
    MINE(R.string.text_abilitytype_mine),
    SKIN_MONSTER(R.string.text_abilitytype_skin_monster);

    /**
     * A string resource ID, resolved only when getText is given a Context, so the name follows the
     * current locale.
     */
    private final int textId;

    AbilityType(int textId) {
        this.textId = textId;
    }

    /**
     * The ability's display name, from string resources.
     */
    public String getText(Context context) {
        return context.getString(textId);
    }
}
