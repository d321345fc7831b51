/*
 * Opens the bar for the player when hunger is above zero; at zero or below it only shows a white
 * toast saying the player is not hungry, and the bar stays closed.
 */
package com.wellerex.randomadventureroguelikepro.game.options.executor;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;

public class OptionExecutorBar implements OptionExecutor {

	@Override
	public void execute(GameActivity main) {
		Player player = main.getGame().getPlayer();
		if (player.getHunger() > 0) {
			player.openBar(main);
		} else {
			main.makeToast("<font color=\"#FFFFFF\">"
					+ main.getString(R.string.text_you_are_not_hungry)
					+ "</font>");
		}
	}

}
