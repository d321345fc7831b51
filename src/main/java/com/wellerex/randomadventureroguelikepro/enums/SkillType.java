/*
 * Lists seven skills, each with a localized name resource and a flag exposed by isPassTurn, and
 * draws random skills by rejecting unwanted draws over all values.
 */
package com.wellerex.randomadventureroguelikepro.enums;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Skill type
 */
public enum SkillType {

    VISION(R.string.text_skilltype_vision, true),
    FIRECAMP(R.string.text_skilltype_firecamp, true),
    CONSIDER(R.string.text_skilltype_consider, false),
    INVISIBLE(R.string.text_skilltype_invisible, true),
    WEATHER(R.string.text_skilltype_weatherchange, true),
    SENSE_DANGER(R.string.text_skilltype_sensedanger, true),
    CRAFT(R.string.text_skilltype_craft, false);

    private static final List<SkillType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = SkillType.VALUES.size();
    private static final Random RANDOM = new Random();

    private final int textId;
    /**
     * Set per constant: true for five skills, false for CONSIDER and CRAFT.
     */
    private boolean passTurn;

    SkillType(int textId, boolean passTurn) {
        this.textId = textId;
        this.passTurn = passTurn;
    }

    // CRAFT and FIRECAMP are never picked at random
    public static SkillType randomSkillType() {
        // Starting from null forces at least one draw. Each draw is uniform over all seven values,
        // so on average 7/5 draws are needed before one of the five allowed skills comes up.
        SkillType random = null;

        while (random == null || random.equals(SkillType.CRAFT) || random.equals(SkillType.FIRECAMP)) {
            random = VALUES.get(RANDOM.nextInt(SIZE));
        }

        return random;
    }

    public String getText(GameActivity gameActivity) {
        return gameActivity.getString(textId);
    }

    public boolean isPassTurn() {
        return passTurn;
    }
}
