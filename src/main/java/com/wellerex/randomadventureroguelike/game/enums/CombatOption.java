package com.wellerex.randomadventureroguelike.game.enums;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;

import java.io.Serializable;

/**
 * The player's actions in a combat, one button each.
 */
public enum CombatOption implements Serializable {
    /**
     * Each colour is only an opening font tag; getText adds the close, so the value is well formed
     * only through getText.
     */
    ATTACK("<font color=\"#ff0000\">", R.string.text_combatoption_attack),
    RING("<font color=\"#00f0f0\">", R.string.text_combatoption_ring),
    PET_ATTACK("<font color=\"#00f0f0\">", R.string.text_combatoption_pet_attack),
    DEFEND("<font color=\"#FFFFFF\">", R.string.text_combatoption_defend),
    POTIONS("<font color=\"#f523f5\">", R.string.text_combatoption_potions),
    FLEE("<font color=\"#FFFFFF\">", R.string.text_combatoption_flee);

    private final String color;
    private final int textId;

    CombatOption(String color, int textId) {
        this.color = color;
        this.textId = textId;
    }

    /**
     * The button label as an HTML fragment: the localized text in the option's colour, closed.
     */
    public String getText(Context context) {
        // ATTACK gives <font color="#ff0000">, its text, then </font>, which shows red only in an
        // HTML-aware view.
        return color + context.getString(textId) + "</font>";
    }
}
