/*
 * Routes a combat button press to the Combat instance according to the CombatOption the button was
 * built with. Attack, defend and pet attack pass the option to Combat.makeTurn and ask for
 * end-of-combat checks only when that turn returns true. Flee leaves combat by switching the game
 * back to exploring, while potions and ring open a prompter dialog instead of taking a turn.
 * onClick does not call the base listener, so the select sound plays only in the two prompt paths.
 */
package com.wellerex.randomadventureroguelike.android.ui.listeners.impl;

import android.view.View;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.listeners.BaseOnClickListener;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.actions.Combat;
import com.wellerex.randomadventureroguelike.game.enums.CombatOption;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

public class CombatButtonListener extends BaseOnClickListener {

	private CombatOption option;
	private Combat combat;
	
	public CombatButtonListener(GameActivity main, CombatOption option, Combat combat) {
		super(main);
		this.option = option;
		this.combat = combat;
	}
	
	/**
	 * The boolean from makeTurn gates checkCombatEnd; a false result skips the end check entirely.
	 */
	private void attackOption() {
		if (combat.makeTurn(option, null, null)) {
			combat.checkCombatEnd();
		}
	}
	
	private void defendOption() {
		if (combat.makeTurn(option, null, null)) {
			combat.checkCombatEnd();
		}
	}
	
	/**
	 * A true result from makeTurn here means the flee went through. The option buttons are cleared
	 * and the state becomes EXPLORING; a living player then gets a CONTINUE turn and restored
	 * views, while a dead one ends the game with a killed-by message naming the monster.
	 */
	private void fleeOption() {
		final Game game = getMain().getGame();
		if (combat.makeTurn(option, null, null)) {
			getMain().getOptionsButtons().removeAllViews();
			game.setState(GameState.EXPLORING);
			if (game.getPlayer().isAlive()) {
				game.makeTurn(new Option(getMain(), OptionType.CONTINUE));
				getMain().showAllViews();
				getMain().makeToast("<font color=\"#FFFFFF\">"
						+ getMain().getString(R.string.text_successfully_fled)
						+ "</font>");
			} else {
				game.playerDead(game.getPlayer().getName() + "<font color=\"#FFFFFF\"> "
						+ getMain().getString(R.string.text_was_killed_by) + " </font>"
						+ combat.getMonster() + "<font color=\"#FFFFFF\">!</font>");
			}
		}
	}
	
	/**
	 * No turn is taken without an active pet whose energy is above zero, so a pet at 0 energy is
	 * refused; each failed condition gets its own toast.
	 */
	private void petAttackOption() {
		if (combat.getPlayer().getActivePet() != null) {
			if (combat.getPlayer().getActivePet().getEnergy() > 0) {
				attackOption();
			} else {
				getMain().makeToast("<font color=\"#00f0f0\">"
						+ combat.getPlayer().getActivePet().getName()
						+ "</font><font color=\"#FFFFFF\"> "
						+ getMain().getString(R.string.text_doesnt_have_energy_left)
						+ "</font>");
			}
		} else {
			getMain().makeToast("<font color=\"#FFFFFF\">"
					+ getMain().getString(R.string.text_you_dont_have_any_pet)
					+ "</font>");
		}
	}
	
	private void potionsOption() {
		Sound.playSelectSound(getMain().getGame());
		getMain().getPrompter().promptCombatPotions(getMain(), combat);
	}

	private void ringOption() {
		Sound.playSelectSound(getMain().getGame());
		getMain().getPrompter().promptCombatRing(getMain(), combat);
	}
	
	@Override
	public void onClick(View button) {
		switch (option) {
			case ATTACK:
				attackOption();
				break;
			case PET_ATTACK:
				petAttackOption();
				break;
			case RING:
				ringOption();
				break;
			case DEFEND:
				defendOption();
				break;
			case FLEE:
				fleeOption();
				break;
			case POTIONS:
				potionsOption();
				break;
			default:
				break;
		}
	}

}
