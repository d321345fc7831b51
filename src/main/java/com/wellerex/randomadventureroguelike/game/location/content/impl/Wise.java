/*
 * Location content for the wise character, who trades ten orbs for a boss fight and afterwards
 * raises the world's extra danger. open marks the wise as found and either completes main quest 2
 * or opens the wise dialog. accept checks and removes the orbs, starts combat and registers a
 * callback that updates danger, opens the finish dialog and turns on permadeath mode.
 * updateWorldLevel reads and saves the extra danger in the activity's preferences, so it
 * accumulates across fights.
 */
package com.wellerex.randomadventureroguelike.game.location.content.impl;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.LocationContentType;
import com.wellerex.randomadventureroguelike.game.generators.MonsterGenerator;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.quests.QuestManager;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.StringUtils;

import java.io.Serializable;

import timber.log.Timber;

public class Wise extends LocationContent implements Serializable {

	/**
	 * False until open runs; while it is false, print prefixes the yellow exclamation mark.
	 */
	private boolean foundByPlayer = false;
	private String name;

	public Wise(RARActivity main) {
		super();
		setContentType(LocationContentType.WISE);
		this.name = main.getString(R.string.text_wise_name);
	}
	
	/**
	 * Counts every ORB item in the inventory and returns true at ten or more; for example, nine
	 * orbs gives false, so accept refuses the trade.
	 */
	public boolean checkIfPlayerHasOrbs(Player player) {
		int count = 0;
		boolean enough = false;
		for(Item item : player.getInventory().getItemList()) {
			if(item.getType().equals(ItemType.ORB)) {
				count++;
			}
		}
		if(count >= 10) {
			enough = true;
		}
		return enough;
	}
	
	private static void dontHaveNecessaryItems(GameActivity main, Game game) {
		Sound.playHitSound(game);
		main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_dont_have_the_wanted_items) + "</font>");
	}
	
	private static void increaseWorldDanger(final GameActivity main, Wise wise, Player player) {
		player.setExtraDanger(wise.updateWorldLevel(main));
		main.updatePlayerViews(player);
	}
	
	/**
	 * Removes one orb per iteration, up to ten; the first exception is logged and ends the loop,
	 * so fewer than ten may be removed.
	 */
	private static void removeOrbsFromPlayer(Player player) {
		int toRemove = 10;
		boolean removed = true;
		for(int i = 0; (i < toRemove && removed); i++) {
			try {
				player.removeItemByType(ItemType.ORB);
			} catch (Exception e) {
				Timber.e(e, "Exception removing orbs from player...");
				removed = false;
			}
		}
	}
	
	public static void accept(final GameActivity main, final Wise wise) {
		final Game game = main.getGame();
		final Player player = game.getPlayer();
		// Stays false when the wise is null or the player has too few orbs, and these are the only
		// cases that end with reprint.
		boolean bossStarted = false;
		if(wise != null) {
			if(wise.checkIfPlayerHasOrbs(player)) {
				removeOrbsFromPlayer(player);
				Sound.playLevelUpSound(game);
				game.setState(GameState.NOT_EXPLORING);
				Monster wiseBoss = MonsterGenerator.generateWiseBoss(main, player);
				bossStarted = true;
				// The callback runs when combat reports its result, so danger is raised and
				// permadeath is saved then, not when the fight starts.
				main.showCombat(wiseBoss, false, new GameActivity.GameActivityResultCallback() {
					@Override
					public void onResultCallback() {
						increaseWorldDanger(main, wise, player);
						main.getNavigator().openWiseFinishDialog(main, wise.toString());
						main.getPreferencesManager().savePermadeathModeActivated(true);
					}
				});
			} else {
				dontHaveNecessaryItems(main, game);
			}
		}
		main.updatePlayerViews();
		if(!bossStarted) {
			main.reprint();
		}
	}
	
	public static void acceptFinal(final GameActivity main, final Wise wise) {}
	
	/**
	 * Adds 2 at difficulty 0 and 4 at difficulty 1, and leaves any other difficulty unchanged,
	 * then saves and returns the total; for example, a stored 3 at difficulty 1 becomes 7.
	 */
	private int updateWorldLevel(GameActivity main) {
		int currentExtraLevel = main.getPreferencesManager().getExtraDanger();
		if(main.getPreferencesManager().getDifficulty() == 0) currentExtraLevel+=2;
		else if(main.getPreferencesManager().getDifficulty() == 1) currentExtraLevel+=4;
		main.getPreferencesManager().saveExtraDanger(currentExtraLevel);
		return currentExtraLevel;
	}
	
	public void open(GameActivity main) {
		foundByPlayer = true;
		Player player = main.getGame().getPlayer();
		player.getCurrentMainQuest();
		// Main quest 2 is completed here and advanced to 3, so the wise dialog opens only on later
		// visits or at other quest stages.
		if(2 == player.getCurrentMainQuest()) {
			QuestManager.completeMainQuest(main, player);
			player.setCurrentMainQuest(3);
		} else {
			main.getNavigator().openWiseDialog(main, toString());
		}
	}
	
	@Override
	public void print(GameActivity main) {
		main.addText((foundByPlayer ? "" : "<font color=\"#f0f000\">!</font> ") + "<font color=\"#FFFFFF\">" + main.getString(R.string.text_theres) + StringUtils.getAOrAn(getContentType().toString()) + "</font>" + getContentType().getColor() + name + "</font> <font color=\"#FFFFFF\">" + main.getString(R.string.text_wise_looking) + "</font> <font color=\"#FFFFFF\">" + main.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
	}

	@Override
	public String toString() {
		return "<font color=\"#FE2EF7\">" + name + "</font>";
	}
	
}
