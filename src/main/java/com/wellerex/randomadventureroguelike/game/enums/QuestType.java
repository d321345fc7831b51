/*
 * Lists quest kinds and provides a random picker that returns only three of them.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public enum QuestType implements Serializable {

    KILL,
    ITEM_FIND,
    ITEM_RETURN,
    RESCUE_FIND,
    RESCUE_RETURN,
    WISE,
    WISE_FIND,
    MAIN_1;

    /**
     * 1 gives ITEM_FIND and 2 gives RESCUE_FIND; any other value gives KILL. The remaining five
     * constants are never returned here.
     */
    public static QuestType getRandomQuestType(){
        int random = RandomUtils.getRandomThree();
        QuestType questType = QuestType.KILL;
        if(random == 1){
            questType = QuestType.ITEM_FIND;
        }else if(random == 2){
            questType = QuestType.RESCUE_FIND;
        }
        return questType;
    }
}
