/*
 * Names seven quest kinds and draws a starting kind at random.
 */
package com.wellerex.randomadventureroguelikepro.enums;

import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;

/**
 * Quest type
 */
public enum QuestType implements Serializable {

    KILL,
    ITEM_FIND,
    ITEM_RETURN,
    RESCUE_FIND,
    RESCUE_RETURN,
    WISE,
    WISE_FIND;

    public static QuestType getRandomQuestType() {
        // A roll of 1 gives ITEM_FIND, a roll of 2 gives RESCUE_FIND, and any other value leaves
        // KILL; the other four kinds are never drawn here.
        QuestType questType = QuestType.KILL;
        int randomThree = RandomUtils.getRandomThree();

        if (randomThree == 1) {
            questType = ITEM_FIND;
        } else if (randomThree == 2) {
            questType = RESCUE_FIND;
        }

        return questType;
    }
}
