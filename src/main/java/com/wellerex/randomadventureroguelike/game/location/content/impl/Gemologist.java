/*
 * Offers to combine the player's gems and holds no state beyond its content type. open shows the
 * question dialog. accept opens the combining dialog only when the player holds an item of type
 * GEM, and otherwise shows a toast that the player has none. print writes the gemologist's line
 * into the location description.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

/**
 * Gemologist which can combine the player's gems.
 *
 */
public class Gemologist extends LocationContent {

	/**
	 * No fields need setting, because every message is built from string resources when it is
	 * needed.
	 */
	public Gemologist() {
		this.setContentType(LocationContentType.GEMOLOGIST);
	}
	
	/**
	 * Static, so it needs only the activity. The gem check runs here, so the accept dialog never
	 * opens for a player without a GEM item.
	 */
	public static void accept(GameActivity activity) {
		if (activity.getGame().getPlayer().hasItem(ItemType.GEM))
			activity.getNavigator().openGemologistAcceptDialog(activity, activity.getGame().getPlayer());
		else {
			activity.makeToast("<font color=\"#FFFFFF\">" +
					activity.getString(R.string.text_gemologist_you_dont_have_any) +
					"</font>" + " <font color=\"#0EBFE9\">" +
					activity.getString(R.string.text_item_gem) + 
					"</font><font color=\"#FFFFFF\">!</font>");
		}
	}
	
	/**
	 * Asks the question only. The combining step starts from accept, after the player answers.
	 */
	public void open(GameActivity activity) {
		String dialog =
				"<font color=\"#FFFFFF\">" +
				activity.getString(R.string.text_gemologist_do_you_want_to_combine_some) +
				"</font> <font color=\"#0EBFE9\">" +
				activity.getString(R.string.text_item_gem) +
				"</font>" +
				"<font color=\"#FFFFFF\">?</font>";
		
		activity.getNavigator().openGemologistDialog(activity, dialog);
	}
	
	@Override
	public void print(GameActivity activity) {
		// Mentions a gem in this line, as well as the gemologist, using the same gem colour that
		// the dialogs use.
		activity.addText("<font color=\"#FFFFFF\">" +
				activity.getString(R.string.text_theres) + 
				StringUtils.getAOrAn(this.getContentType().toString()) + "</font>" +
				this.getContentType().getColor() +
				activity.getString(R.string.text_gemologist) + 
				"</font> <font color=\"#FFFFFF\">" +
				activity.getString(R.string.text_gemologist_polishing_a) + 
				"</font> <font color=\"#0EBFE9\">" +
				activity.getString(R.string.text_item_gem) + 
				"</font> <font color=\"#FFFFFF\">" +
				activity.getString(R.string.text_here) + 
				"</font><font color=\"#FFFFFF\">.</font>");
	}
}
