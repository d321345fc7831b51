/*
 * Builds the HTML text shown for each kind of quest: finding or returning an item, killing a
 * monster, and finding or returning a kidnapped person. Each description joins localized strings
 * from the activity's resources with the target name, coordinates and deadline. Every method
 * follows the same pattern: fixed text in white font tags, the target in its own color, the
 * coordinates' toString output inline, and the deadline in #38B0DE between white parentheses. The
 * methods hold no state and only read resources, so they can be called in any order.
 */
package com.wellerex.randomadventureroguelikepro.generators;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.items.impl.QuestItem;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;

/**
 * Generador de descripciones de misiones.
 * 
 */
public class QuestDescriptionGenerator {

	/**
	 * Genera la descripción de una misión para encontrar un objeto.
	 * 
	 * @param main
	 * @param coords
	 * @param deadlineStr
	 * @param questItem
	 * @return
	 */
	public static String generateItemFindQuestDescription(final RARActivity main, final Coordinates coords, final String deadlineStr,
		final QuestItem questItem) {
		// The item name uses #9F47BD, and coords.toString() sits outside any font tag, so it keeps
		// the view's default color. The spaces placed around the tags stop the parts from running
		// together.
		final String desc = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_01) + "</font>" //
			+ " <font color=\"#9F47BD\">" + questItem.getItemName() + "</font>" //
			+ "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_02) + "</font>" //
			+ " <font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_03) + " </font>" //
			+ coords.toString() //
			+ "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_04) + "</font>" //
			+ "<font color=\"#FFFFFF\"> (</font>" //
			+ "<font color=\"#38B0DE\">" + deadlineStr + "</font>" //
			+ "<font color=\"#FFFFFF\">)</font>";

		return desc;
	}

	/**
	 * Genera la descripción de una misión para devolver un objeto.
	 * 
	 * @param main
	 * @param villageCoords
	 * @param deadlineStr
	 * @param questItem
	 * @return
	 */
	public static String generateItemReturnQuestDescription(final RARActivity main, final Coordinates villageCoords, final String deadlineStr,
		final QuestItem questItem) {
		// Same layout as the find description, but the spaces sit inside the closing tags after
		// the item name and the second text.
		final String desc = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_ret_01) + " </font>" //
			+ "<font color=\"#9F47BD\">" + questItem.getItemName() + " </font>" //
			+ "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_ret_02) + " </font>" //
			+ villageCoords.toString() //
			+ "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_item_ret_03) + "</font>" //
			+ "<font color=\"#FFFFFF\"> (</font>" //
			+ "<font color=\"#38B0DE\">" + deadlineStr + "</font>" //
			+ "<font color=\"#FFFFFF\">)</font>";

		return desc;
	}

	/**
	 * Returns a kill quest description
	 * 
	 * @param game
	 * @param deadlineStr
	 * @param monsterId
	 * @param coords
	 * @return
	 */
	public static String generateKillQuestDescription(final Game game, final String deadlineStr, final String monsterId, final Coordinates coords) {
		// getMonsterName parses the id as an integer and reads list index id minus 1, so id "1" is
		// the first monster data entry; a non-numeric id throws NumberFormatException.
		final String monsterName = MonsterGenerator.getMonsterName(game, monsterId);

		// Unlike the other descriptions, the target name here is shown in red (#ff0000).
		final String desc = "<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_kill_the) + " </font>" //
			+ "<font color=\"#ff0000\">" + monsterName + "</font><font color=\"#FFFFFF\"> " //
			+ game.getMain().getString(R.string.text_at) + " </font>" //
			+ coords.toString() + "" //
			+ "<font color=\"#FFFFFF\"> (</font>" //
			+ "<font color=\"#38B0DE\">" + deadlineStr + "</font>" //
			+ "<font color=\"#FFFFFF\">)</font>";

		return desc;
	}

	/**
	 * Returns a rescue quest description
	 * 
	 * @param main
	 * @param villageCoords
	 * @param deadlineStr
	 * @param kidnappedName
	 * @return
	 */
	public static String generateRescueFindQuestDescription(final RARActivity main, final Coordinates villageCoords, final String deadlineStr,
		final String kidnappedName) {
		// The kidnapped person's name uses the same #9F47BD as quest items.
		final String desc = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_01) + "</font>" //
			+ " <font color=\"#9F47BD\">" + kidnappedName + "</font>" //
			+ "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_02) + "</font>" //
			+ villageCoords.toString() //
			+ "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_03) + "</font>" //
			+ "<font color=\"#FFFFFF\"> (</font>" //
			+ "<font color=\"#38B0DE\">" + deadlineStr + "</font>" //
			+ "<font color=\"#FFFFFF\">)</font>";

		return desc;
	}

	/**
	 * Returns a quest string with the Quest description.
	 * 
	 * @param main
	 * @param villageCoords
	 * @param deadlineStr
	 * @param kidnappedName
	 * @return
	 */
	public static String generateRescueReturnQuestDescription(final GameActivity main, final Coordinates villageCoords, final String deadlineStr,
		final String kidnappedName) {
		// Takes a GameActivity rather than an RARActivity. The layout matches the rescue find
		// description, with extra spaces around the coordinates.
		final String desc = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_ret_01) + "</font>" //
			+ " <font color=\"#9F47BD\">" + kidnappedName + " </font>" //
			+ "<font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_ret_02) + " </font>" //
			+ villageCoords.toString() //
			+ " <font color=\"#FFFFFF\">" + main.getString(R.string.text_quest_desc_resc_ret_03) + "</font>" //
			+ "<font color=\"#FFFFFF\"> (</font>" //
			+ "<font color=\"#38B0DE\">" + deadlineStr + "</font>" //
			+ "<font color=\"#FFFFFF\">)</font>";

		return desc;
	}
}
