package com.wellerex.randomadventureroguelike.game.enums;

import android.content.Context;

import com.wellerex.randomadventureroguelike.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Armor slot of an armor piece. NONE is the empty-slot placeholder. LEFT_RING and RIGHT_RING name
 * the two hands a ring can be put on when the player chooses one. Worn pieces show the armor icon,
 * amulets and rings the gem icon.
 */
public enum ArmorType implements Serializable {
    HEAD(R.string.text_armortype_head, R.drawable.icon_armor_body),
    BODY(R.string.text_armortype_body, R.drawable.icon_armor_body),
    HANDS(R.string.text_armortype_hands, R.drawable.icon_armor_body),
    LEGS(R.string.text_armortype_legs, R.drawable.icon_armor_body),
    FEET(R.string.text_armortype_feet, R.drawable.icon_armor_body),
    NECK(R.string.text_armortype_neck, R.drawable.icon_gem),
    RING(R.string.text_armortype_ring, R.drawable.icon_gem),
    NONE(R.string.text_armortype_none, R.drawable.icon_armor_body),
    LEFT_RING(R.string.text_armortype_left_ring, R.drawable.icon_gem),
    RIGHT_RING(R.string.text_armortype_right_ring, R.drawable.icon_gem);

    private final int textId;
    private final int iconId;

    ArmorType(int textId, int iconId) {
        this.textId = textId;
        this.iconId = iconId;
    }

    /**
     * The seven pieces that can be made or found; NONE and the two ring hands are never drawn.
     */
    private static final List<ArmorType> VALUES = Collections.unmodifiableList(Arrays.asList(HEAD, BODY, HANDS, LEGS, FEET, NECK, RING));
    /**
     * SIZE is 7, so nextInt(SIZE) returns 0 to 6 and can hit every entry of VALUES.
     */
    private static final int SIZE = VALUES.size();
    /**
     * One Random instance is shared by all calls.
     */
    private static final Random RANDOM = new Random();

    /**
     * Returns any of the seven pieces, a ring included, each with probability 1/7.
     */
    public static ArmorType randomArmorType() {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    /**
     * A drawable resource ID: the armor icon for worn pieces, the gem icon for NECK, RING and both
     * ring hands.
     */
    public int getIconId() {
        return iconId;
    }

    /**
     * Localized slot name from string resources, resolved at call time.
     */
    public String getText(Context context) {
        return context.getString(textId);
    }
}
