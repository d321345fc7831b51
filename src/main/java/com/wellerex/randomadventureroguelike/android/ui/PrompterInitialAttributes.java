/*
 * Runs the character-creation dialog in which the player spreads starting points over attack,
 * defense and speed, each with a floor of 2 and 4 points to spend. promptInitialPoints builds and
 * shows the dialog and stores it in the dialog field. The button handlers then write straight into
 * the Game's starting values and copy them into the text views. onRandomizeClick looks up the same
 * views through the stored dialog, so it works only after promptInitialPoints has run. Applying
 * the choice and closing the dialog are left to the listener that receives the dialog on OK.
 */
package com.wellerex.randomadventureroguelike.android.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.PromptDistInitListener;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

/**
 * Holds one dialog at a time; calling promptInitialPoints again replaces the stored reference.
 */
public class PrompterInitialAttributes {

	/**
	 * Null until promptInitialPoints sets it; onRandomizeClick dereferences it with no check.
	 */
	private Dialog dialog;
	
	/**
	 * Activity that supplies the Game, string resources and toasts.
	 */
	private GameActivity main;
	
	public PrompterInitialAttributes(GameActivity main) {
		this.main = main;
	}
	
	/**
	 * Replaces any manual distribution with a random split of all 4 points, so afterwards every
	 * attribute is 2 plus its bonus and remaining is 0.
	 */
	private void onRandomizeClick() {
		final Game game = main.getGame();
		
		//Get views from dialog
		TextView attackView = dialog.findViewById(R.id.attackView);
		TextView defenseView = dialog.findViewById(R.id.defenseView);
		TextView speedView = dialog.findViewById(R.id.speedView);
		TextView remainingView = dialog.findViewById(R.id.remainingView);
		
		Sound.playSelectSound(game);
		
		//Reset points
		main.getGame().setStartingPointsRemaining(4);
		main.getGame().setStartingAttack(2);
		main.getGame().setStartingDefense(2);
		main.getGame().setStartingSpeed(2);
		
		// attackBonus is 0 to 3, since Math.random() is below 1. For example, attackBonus 1 leaves
		// remaining1 = 3; a defenseBonus of 2 then leaves 1 for speed, giving 3/4/3.
		int attackBonus = (int) (Math.random() * 4);
		int remaining1 = 4 - attackBonus;
		if(remaining1 < 0) {
			remaining1 = 0;
		}
		// remaining1 is at least 1, so defenseBonus runs from 0 to remaining1 - 1 and remaining2
		// stays at least 1; speed therefore always gets at least one bonus point.
		int defenseBonus = (int) (Math.random() * remaining1);
		int remaining2 = 4 - attackBonus - defenseBonus;
		if(remaining2 < 0) {
			remaining2 = 0;
		}
		int speedBonus = remaining2;
		
		// The three bonuses always add up to 4, which is why remaining is written as 0.
		main.getGame().setStartingAttack(2 + attackBonus);
		main.getGame().setStartingDefense(2 + defenseBonus);
		main.getGame().setStartingSpeed(2 + speedBonus);
		main.getGame().setStartingPointsRemaining(0);
		
		// Shown values are read back from Game rather than taken from the local bonuses.
		attackView.setText("" + game.getStartingAttack());
		defenseView.setText("" + game.getStartingDefense());
		speedView.setText("" + game.getStartingSpeed());
		remainingView.setText(game.getRemainingStartingPoints() + "");
		
	}
	
	/**
	 * Builds and shows the distribution dialog. Game's current starting values are displayed as
	 * they are; nothing here resets them.
	 */
	public void promptInitialPoints(final PromptDistInitListener listener) {
		
		final Game game = main.getGame();
		
		// Kept in the field so onRandomizeClick can reach the same views later.
		dialog = new Dialog(main, R.style.AppCustomDialogTheme);
		
		//Inflate layout
		dialog.setContentView(R.layout.promptattributes);
		
		//Get views from layout
		final TextView attackView = dialog.findViewById(R.id.attackView);
		final TextView defenseView = dialog.findViewById(R.id.defenseView);
		final TextView speedView = dialog.findViewById(R.id.speedView);
		final TextView remainingView = dialog.findViewById(R.id.remainingView);
		final Button increaseAttackButton = dialog.findViewById(R.id.increaseAttackButton);
		final Button decreaseAttackButton = dialog.findViewById(R.id.decreaseAttackButton);
		final Button increaseDefenseButton = dialog.findViewById(R.id.increaseDefenseButton);
		final Button decreaseDefenseButton = dialog.findViewById(R.id.decreaseDefenseButton);
		final Button increaseSpeedButton = dialog.findViewById(R.id.increaseSpeedButton);
		final Button decreaseSpeedButton = dialog.findViewById(R.id.decreaseSpeedButton);
		final Button randomizeButton = dialog.findViewById(R.id.randomizeButton);
		final Button okButton = dialog.findViewById(R.id.okButton);
		
		//Minify all buttons
		Buttons.minify(increaseAttackButton);
		Buttons.minify(decreaseAttackButton);
		Buttons.minify(increaseDefenseButton);
		Buttons.minify(decreaseDefenseButton);
		Buttons.minify(increaseSpeedButton);
		Buttons.minify(decreaseSpeedButton);
		
		//Set starting values
		remainingView.setText(game.getRemainingStartingPoints() + "");
		
		//Set attack listeners
		increaseAttackButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sound.playSelectSound(game);
				// An increase does nothing when no points remain. Each step moves one point from
				// remaining to attack, so their sum stays constant.
				if(game.getRemainingStartingPoints() > 0) {
					game.setStartingAttack(game.getStartingAttack() + 1);
					game.setStartingPointsRemaining(game.getRemainingStartingPoints() - 1);
					attackView.setText(game.getStartingAttack() + "");
					remainingView.setText(game.getRemainingStartingPoints() + "");
				}
			}
			
		});
		decreaseAttackButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sound.playSelectSound(game);
				// A decrease needs a point already spent (remaining under 4) and attack above its
				// floor of 2; otherwise a toast in white font markup is shown. For example, attack
				// 2 with remaining 3 is refused even though a point was spent on another
				// attribute.
				if(game.getRemainingStartingPoints() < 4 && game.getStartingAttack() > 2) {
					game.setStartingAttack(game.getStartingAttack() - 1);
					game.setStartingPointsRemaining(game.getRemainingStartingPoints() + 1);
					attackView.setText(game.getStartingAttack() + "");
					remainingView.setText(game.getRemainingStartingPoints() + "");
				} else {
					main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_decrease_further) + "</font>");
				}
			}
			
		});
		
		//Set defense listeners
		increaseDefenseButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sound.playSelectSound(game);
				if(game.getRemainingStartingPoints() > 0) {
					game.setStartingDefense(game.getStartingDefense() + 1);
					game.setStartingPointsRemaining(game.getRemainingStartingPoints() - 1);
					defenseView.setText(game.getStartingDefense() + "");
					remainingView.setText(game.getRemainingStartingPoints() + "");
				}
			}
			
		});
		decreaseDefenseButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sound.playSelectSound(game);
				// Same rule as the attack pair, applied to defense.
				if(game.getRemainingStartingPoints() < 4 && game.getStartingDefense() > 2) {
					game.setStartingDefense(game.getStartingDefense() - 1);
					game.setStartingPointsRemaining(game.getRemainingStartingPoints() + 1);
					defenseView.setText(game.getStartingDefense() + "");
					remainingView.setText(game.getRemainingStartingPoints() + "");
				} else {
					main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_decrease_further) + "</font>");
				}
			}
			
		});
		
		//Set speed listeners
		increaseSpeedButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sound.playSelectSound(game);
				if(game.getRemainingStartingPoints() > 0) {
					game.setStartingSpeed(game.getStartingSpeed() + 1);
					game.setStartingPointsRemaining(game.getRemainingStartingPoints() - 1);
					speedView.setText(game.getStartingSpeed() + "");
					remainingView.setText(game.getRemainingStartingPoints() + "");
				}
			}
			
		});
		decreaseSpeedButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sound.playSelectSound(game);
				// Same rule again for speed; the floor of 2 matches the base value used by
				// onRandomizeClick.
				if(game.getRemainingStartingPoints() < 4 && game.getStartingSpeed() > 2) {
					game.setStartingSpeed(game.getStartingSpeed() - 1);
					game.setStartingPointsRemaining(game.getRemainingStartingPoints() + 1);
					speedView.setText(game.getStartingSpeed() + "");
					remainingView.setText(game.getRemainingStartingPoints() + "");
				} else {
					main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_cant_decrease_further) + "</font>");
				}
			}
			
		});
		
		//Set randomize button
		Buttons.minify(randomizeButton);
		// A randomize overwrites whatever the plus and minus buttons had distributed.
		randomizeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onRandomizeClick();
			}
			
		});
		
		//Set OK button
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The dialog is handed to the listener so that it can read the result and close
				// it.
				listener.onOkButtonClick(dialog);
			}
			
		});
		
		//Set view attribute values
		attackView.setText("" + game.getStartingAttack());
		defenseView.setText("" + game.getStartingDefense());
		speedView.setText("" + game.getStartingSpeed());
		
		dialog.setTitle(main.getString(R.string.text_attributes));
		// Back presses and outside taps cannot cancel it, so it stays open until the OK listener
		// closes it.
		dialog.setCancelable(false);
		
		dialog.show();
	}
	
}
