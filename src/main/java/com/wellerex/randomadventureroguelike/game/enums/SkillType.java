/*
 * Defines player skills, each with a label resource and a flag read through isPassTurn. A static
 * method draws a random skill other than CRAFT and FIRECAMP, using a shared Random over a fixed
 * list of the constants.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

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
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * Rejection sampling. A draw is kept unless it is CRAFT or FIRECAMP, so 5 of 7 are accepted,
     * about 1.4 draws on average, with each remaining skill equally likely.
     */
    public static SkillType randomSkillType() {
        SkillType skillType = null;
        while (skillType == null || skillType.equals(SkillType.CRAFT)
                || skillType.equals(SkillType.FIRECAMP))
            skillType = VALUES.get(RANDOM.nextInt(SIZE));
        return skillType;
    }


    /**
     * Set per constant at construction. VISION, FIRECAMP, INVISIBLE, WEATHER and SENSE_DANGER are
     * true; CONSIDER and CRAFT are false.
     */
    private boolean passTurn;
    private final int textId;

    SkillType(int textId, boolean passTurn) {
        this.textId = textId;
        this.passTurn = passTurn;
    }

    public String getText(GameActivity gameActivity) {
        return gameActivity.getString(textId);
    }

    public boolean isPassTurn() {
        return passTurn;
    }
}
