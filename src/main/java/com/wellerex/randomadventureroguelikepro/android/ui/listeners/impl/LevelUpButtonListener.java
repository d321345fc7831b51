/*
 * Applies the stat the player picked in the level-up dialog: one of attack, defense or speed rises
 * by 1 with a matching colored toast, the level-up sound plays, and on even levels the inventory
 * also grows by one slot. The game is then saved and the dialog closed.
 */
package com.wellerex.randomadventureroguelikepro.android.ui.listeners.impl;

import android.app.Dialog;
import android.view.View;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelikepro.enums.LevelUpOptionType;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.sound.Sound;

public class LevelUpButtonListener extends BaseOnClickListener {

	private Dialog dialog;

	private LevelUpOptionType type;
	
	public LevelUpButtonListener(GameActivity main, LevelUpOptionType type, Dialog dialog) {
		super(main);
		this.type = type;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		Game game = getMain().getGame();
		Player player = game.getPlayer();
		
		// A type outside the three cases raises no stat but still gets the sound, the inventory
		// check and the save.
		switch (type) {
		case ATTACK:
			getMain().makeToast("<font color=\"#ff1a1a\">" + getMain().getString(R.string.text_attack) + " </font><font color=\"#FFFFFF\">" + getMain().getString(R.string.text_increased) + "<font color=\"#FFFFFF\">!</font></font>");
			player.increaseAttack(1);
			break;
		case DEFENSE:
			getMain().makeToast("<font color=\"#f523f5\">" + getMain().getString(R.string.text_defense) + " </font><font color=\"#FFFFFF\">" + getMain().getString(R.string.text_increased) + "<font color=\"#FFFFFF\">!</font></font>");
			player.increaseDefense(1);
			break;
		case SPEED:
			getMain().makeToast("<font color=\"#00e6e6\">" + getMain().getString(R.string.text_speed) + " </font><font color=\"#FFFFFF\">" + getMain().getString(R.string.text_increased) + "<font color=\"#FFFFFF\">!</font></font>");
			player.increaseSpeed(1);
			break;
		default:
			break;
		}
		
		Sound.playLevelUpSound(game);
		
		// The check uses the player's level as it stands here: level 4 gives 4 % 2 == 0 and a
		// bigger inventory, while level 5 does not.
		if (player.getLevel()%2 == 0) {
			// Suma 1 al tamaño del inventario
			player.increaseInventorySize(1);
			getMain().makeToast("<font color=\"#FFFFFF\">" + getMain().getString(R.string.text_increased_inventory_size_to) + "</font> <font color=\"#00f0f0\">" + player.getPlayerStats().getInventorySize() + "</font>");
		}

		// Saving comes after every change above, so the saved game includes them.
		getMain().saveGame(false);
		dialog.cancel();
	}


}
