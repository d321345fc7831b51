package com.wellerex.randomadventureroguelike.game.general.constants;

import com.wellerex.randomadventureroguelike.R;

/**
 * Lists of string resource ids that the game picks from at random.
 */
public class L {

    /**
     * What a villager says when the player talks to them.
     */
    public static final int[] DIALOG_LIST = {
            R.string.text_villager_talk_01,
            R.string.text_villager_talk_02,
            R.string.text_villager_talk_03,
            R.string.text_villager_talk_04,
            R.string.text_villager_talk_05,
            R.string.text_villager_talk_06,
            R.string.text_villager_talk_07,
            R.string.text_villager_talk_08,
            R.string.text_villager_talk_09,
            R.string.text_villager_talk_10
    };

    /**
     * Names of the items that find-and-return quests ask for.
     */
    public static final int[] QUEST_ITEMS_NAMES = {
            R.string.text_quest_item_name_01,
            R.string.text_quest_item_name_02,
            R.string.text_quest_item_name_03,
            R.string.text_quest_item_name_04,
            R.string.text_quest_item_name_05,
            R.string.text_quest_item_name_06,
            R.string.text_quest_item_name_07,
            R.string.text_quest_item_name_08,
            R.string.text_quest_item_name_09,
            R.string.text_quest_item_name_10
    };

    /**
     * Who a rescue quest asks the player to bring back.
     */
    public static final int[] QUEST_RESCUE_NAMES = {
            R.string.text_quest_rescue_name_01,
            R.string.text_quest_rescue_name_02,
            R.string.text_quest_rescue_name_03,
            R.string.text_quest_rescue_name_04,
            R.string.text_quest_rescue_name_05,
            R.string.text_quest_rescue_name_06,
            R.string.text_quest_rescue_name_07,
            R.string.text_quest_rescue_name_08
    };
}
