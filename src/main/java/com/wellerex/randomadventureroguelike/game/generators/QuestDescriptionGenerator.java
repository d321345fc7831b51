/*
 * Builds quest description strings with inline font tags for rich text display. Connecting text
 * comes from the activity's string resources in white, item and villager names are purple, and
 * kill targets are red. Coordinates are inserted through toString outside any font tag. Each
 * method serves one quest kind: finding or returning an item, rescuing or returning a villager, or
 * killing a monster.
 */
package com.wellerex.randomadventureroguelike.game.generators;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.data.MonsterData;
import com.wellerex.randomadventureroguelike.game.items.impl.QuestItem;

public class QuestDescriptionGenerator {

    /**
     * The item's own getItemName is shown, not the itemName argument.
     */
    public static String generateItemFindQuestDescription(
            RARActivity main, Coordinates coordinates,
            String itemName, QuestItem item) {
        return "<font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_item_01) +
                "</font> <font color=\"#9F47BD\">"
                + item.getItemName() + "</font><font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_item_02) +
                "</font> <font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_item_03) + " </font>"
                + coordinates.toString() +
                "<font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_item_04) +
                "</font>";
    }

    public static String generateItemReturnQuestDescription(RARActivity main, Coordinates coordinates,
                                                            String itemName, QuestItem item) {
        return "<font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_item_ret_01) +
                " </font><font color=\"#9F47BD\">" +
                item.getItemName() + " </font><font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_item_ret_02) +
                " </font>" + coordinates.toString() +
                "<font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_item_ret_03) +
                "</font>";
    }

    /**
     * The displayed name is read from monster data at index id minus 1 and replaces the
     * monsterName passed in; a non-numeric id throws NumberFormatException.
     */
    public static String generateKillQuestDescription(Game game, String monsterName,
                                                      String monsterId, Coordinates coordinates) {
        monsterName = game.getMonstersData().get(Integer.parseInt(monsterId) - 1)
                .getName();
        return "<font color=\"#FFFFFF\">"
                + game.getMain().getString(R.string.text_kill_the) +
                " </font><font color=\"#ff0000\">" +
                monsterName + "</font><font color=\"#FFFFFF\"> " +
                game.getMain().getString(R.string.text_at) + " </font>" +
                coordinates.toString();
    }

    public static String generateRescueFindQuestDescription(RARActivity main, Coordinates coordinates,
                                                            String villagerName, String villagerName2) {
        // Only villagerName2 appears in the text.
        return "<font color=\"#FFFFFF\">"
                + main.getString(R.string.text_quest_desc_resc_01) +
                "</font> <font color=\"#9F47BD\">" +
                villagerName2 + "</font><font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_resc_02) +
                "</font>" + coordinates.toString() +
                "<font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_resc_03) +
                "</font>";

    }

    public static String generateRescueReturnQuestDescription
            (GameActivity main, Coordinates coordinates,
             String villagerName, String villagerName2) {
        // This is the return step of a rescue and shows villagerName2 with the coordinates to go
        // back to.
        return "<font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_resc_ret_01) +
                "</font> <font color=\"#9F47BD\">" +
                villagerName2 + " </font><font color=\"#FFFFFF\">" +
                main.getString(R.string.text_quest_desc_resc_ret_02) +
                " </font>" + coordinates.toString() +
                " <font color=\"#FFFFFF\">"
                + main.getString(R.string.text_quest_desc_resc_ret_03) +
                "</font>";
    }

}
