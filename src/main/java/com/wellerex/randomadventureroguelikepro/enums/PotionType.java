/*
 * Lists seven potion kinds, each with a localized name resource and an opening HTML font tag, and
 * can pick one uniformly at random.
 */
package com.wellerex.randomadventureroguelikepro.enums;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Potion type
 */
public enum PotionType implements Serializable {

    PET(R.string.text_potiontype_pet, "<font color=\"#00f0f0\">"),
    HEAL(R.string.text_potiontype_heal, "<font color=\"#11ff22\">"),
    MANA(R.string.text_potiontype_mana, "<font color=\"#6495ED\">"),
    ANTIDOTE(R.string.text_potiontype_antidote, "<font color=\"#f000f0\">"),
    SPEED(R.string.text_potiontype_speed, "<font color=\"#00e6e6\">"),
    STRENGTH(R.string.text_potiontype_strength, "<font color=\"#ff1a1a\">"),
    DEFENSE(R.string.text_potiontype_defense, "<font color=\"#f523f5\">");

    private static final List<PotionType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = PotionType.VALUES.size();
    private static final Random RANDOM = new Random();

    private final int textId;
    /**
     * Holds only the opening tag; callers that use it must add the closing </font> themselves,
     * since neither getter here does.
     */
    private final String color;

    PotionType(int textId, String color) {
        this.textId = textId;
        this.color = color;
    }

    public static PotionType getRandomType() {
        // nextInt(SIZE) returns 0 to 6, so each of the seven constants has the same chance on
        // every call; all calls share the one static Random.
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    public String getColor() {
        return color;
    }

    public String getText(GameActivity gameActivity) {
        return gameActivity.getString(textId);
    }
}
