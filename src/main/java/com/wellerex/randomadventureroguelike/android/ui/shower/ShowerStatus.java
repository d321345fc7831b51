/*
 * Builds the player status screen as a vertical stack of rows, each an HTML-coloured text line,
 * some followed by a progress bar. showStatus clears the game output, titles the map view and
 * inserts the layout that createStatusLayout returns. createStatusLayout reads the Player and
 * delegates the attack, defense and speed lines to three private string builders. Each of those
 * builders prints the total value followed by a bracketed breakdown of its parts. After the layout
 * is shown, showStatus replaces the game's option list with BACK and SHARE and hands that list to
 * the activity to render as buttons.
 */
package com.wellerex.randomadventureroguelike.android.ui.shower;

import android.graphics.PorterDuff;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.ProgressBars;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

public class ShowerStatus {
	/**
	 * Builds "Attack: total (base + weapon + temporary)" in red, leaving out any term that is
	 * zero. For example, attack 15, base 10, weapon damage 5 and temporary 0 give "Attack: 15 (10
	 * + 5)". The bracket always contains at least the base value.
	 */
	private static String createAttackText(RARActivity main, Player player){
		String attack = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_attack) + ": </font><font color=\"#ff1a1a\">" + player.getAttack() + "</font>";
		attack += "<font color=\"#FFFFFF\"> (</font>";
		attack += "<font color=\"#ff1a1a\">" + player.getBaseAttack() + "</font>";
		if(player.getEquipment().getPrimaryWeapon().getDamage() != 0){
			attack += "<font color=\"#FFFFFF\"> + </font><font color=\"#ff1a1a\">" + player.getEquipment().getPrimaryWeapon().getDamage() + "</font>";
		}
		if(player.getTemporaryAttackIncrease() != 0){
			attack += "<font color=\"#FFFFFF\"> + </font><font color=\"#ff1a1a\">" + player.getTemporaryAttackIncrease() + "</font>";
		}
		attack += "<font color=\"#FFFFFF\">)</font>";
		return attack;
	}
	
	/**
	 * Builds the defense line in the same "total (base + parts)" form, with equipment resistance
	 * passed in by the caller. Zero resistance and a zero temporary increase are left out of the
	 * bracket.
	 */
	private static String createDefenseText(RARActivity main, Player player, int resistance){
		String defense = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_defense) + ": </font><font color=\"#f523f5\">" + player.getDefense() + "</font>";
		defense += "<font color=\"#FFFFFF\"> (</font>";
		defense += "<font color=\"#f523f5\">" + player.getBaseDefense() + "</font>";
		// Resistance is printed as its absolute value, joined by a fixed " + " separator.
		if(resistance != 0){
			String resistanceSignal = "<font color=\"#FFFFFF\"> + </font>";
			defense += resistanceSignal + "<font color=\"#f523f5\">" + Math.abs(resistance) + "</font>";
		}
		if(player.getTemporaryDefenseIncrease() != 0){
			defense += "<font color=\"#FFFFFF\"> + </font><font color=\"#f523f5\">" + player.getTemporaryDefenseIncrease() + "</font>";
		}
		defense += "<font color=\"#FFFFFF\">)</font>";
		return defense;
	}

	/**
	 * Builds the speed line. The caller chooses the separator from the sign of speedBonus, and
	 * only the magnitude is printed here. For example, base 8 and bonus -2 with " - " give "(8 -
	 * 2)". A zero bonus is skipped, so its separator is never used.
	 */
	private static String createSpeedText(RARActivity main, Player player, String speedSignal, int speedBonus){
		String speed = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_speed) + ": </font><font color=\"#00e6e6\">" + player.getSpeed() + "</font>";
		speed += "<font color=\"#FFFFFF\"> (</font>";
		speed += "<font color=\"#00e6e6\">" + player.getBaseSpeed() + "</font>";
		if(speedBonus != 0){
			speed += "<font color=\"#FFFFFF\">" + speedSignal + "</font><font color=\"#00e6e6\">" + Math.abs(speedBonus) + "</font>";
		}
		if(player.getTemporarySpeedIncrease() != 0){
			speed += "<font color=\"#FFFFFF\"> + </font><font color=\"#00e6e6\">" + player.getTemporarySpeedIncrease() + "</font>";
		}
		speed += "<font color=\"#FFFFFF\">)</font>";
		return speed;
	}

	/**
	 * Sobre en función de los status del player
	 */
	public static LinearLayout createStatusLayout(RARActivity main, Player player){
			// Every stat row is wrapped in its own left-aligned vertical layout before being added
			// to this outer column, so rows stack in the order they are built below.
			LinearLayout linLayout = LinearLayouts.createVerticalLinearLayout(main);
			//Invisible
			if(player.isInvisible()){
				LinearLayout innerLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
				TextView tvInvisible = TextViews.createTextView(main, "<font color=\"#00f0f0\">" + main.getString(R.string.text_invisible) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getInvisibleTurns() + "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_turns_left));
				innerLayout.addView(tvInvisible);
				linLayout.addView(innerLayout);
				LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			}
			//Veneno
			if(player.isPoisoned()){
				LinearLayout innerLayout = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
				TextView tvPoisoned = TextViews.createTextView(main, "<font color=\"#f000f0\">" + main.getString(R.string.text_poisoned) + "</font><font color=\"#FFFFFF\">!</font>");
				innerLayout.addView(tvPoisoned);
				linLayout.addView(innerLayout);
				LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			}
			//Difficulty
			String difficulty = "";
			// Difficulty 0 maps to the easy label and 1 to the difficult label. Any other value
			// leaves the string empty, and the line then shows empty brackets "[] ".
			if(player.getDifficulty() == 0){
				difficulty = "<font color=\"#00ff00\">" + main.getString(R.string.text_difficulty_easy_caps) + "</font>";
			} else if(player.getDifficulty() == 1){
				difficulty = "<font color=\"#ff0000\">" + main.getString(R.string.text_difficulty_difficult_caps) + "</font>";
			}
			LinearLayout inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			String turn = "";
			// A red "* " is placed before the difficulty bracket only for permadeath games.
			if(player.isPermadeath()){
				turn += "<font color=\"#ff0000\">" + "* " + "</font>";
			}
			turn += "<font color=\"#FFFFFF\">" + "[" + "</font>" + difficulty + "<font color=\"#FFFFFF\">" + "] " + "</font>";
			turn += "<font color=\"#FFFFFF\">" + main.getString(R.string.text_turn) + ": " + "</font>";
			turn += "<font color=\"#f000f0\">" + player.getTurn() + "</font>";
			TextView t = null;
			// The danger suffix is added only for a positive extra danger. For example, turn 42
			// with extra danger 3 ends in "(danger +3)", while 0 or a negative value adds nothing.
			if(player.getExtraDanger() > 0){
				turn += "<font color=\"#FFFFFF\"> (" + main.getString(R.string.text_danger) + " +" + "</font>";
				turn += "<font color=\"#ff0000\">" + player.getExtraDanger() + "</font>";
				turn += "<font color=\"#FFFFFF\">" + ")" + "</font>";		
			}
			t = TextViews.createTextView(main, turn);
			inner.addView(t);
			linLayout.addView(inner);
			//Nombre
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_name) + ": </font><font color=\"#00ff00\">" + player.getName() + "</font>");
			inner.addView(t);
			linLayout.addView(inner);
			//Level
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_level) + ": </font><font color=\"#00ff00\">" + player.getLevel() + "</font>");
			inner.addView(t);
			linLayout.addView(inner);
			//Gold
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_gold_caps) + ": " + "</font><font color=\"#f0f000\">" + player.getGold() + "</font>");
			inner.addView(t);
			linLayout.addView(inner);
			//Attack
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, createAttackText(main, player));
			inner.addView(t);
			linLayout.addView(inner);
			//Defense
			int resistance = player.getEquipment().getTotalResistance();
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, createDefenseText(main, player, resistance));
			inner.addView(t);
			linLayout.addView(inner);
			//Speed
			int speedBonus = player.getEquipment().getTotalSpeed(); 
			String speedSingal = "";
			// A negative bonus gets " - " and zero or a positive bonus gets " + ". createSpeedText
			// prints the absolute value, so -2 appears as " - 2" and not " + -2".
			if(speedBonus < 0){
				speedSingal = " - ";
			} else {
				speedSingal = " + ";
			}
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, createSpeedText(main, player, speedSingal, speedBonus));
			inner.addView(t);
			linLayout.addView(inner);
			//Salud
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			// This string adds a closing </font> but no opening tag of its own. Its colour markup
			// is whatever getHealthColor() returns, placed just before the health number.
			t = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_health) + ": " + "</font>" + player.getHealthColor() + player.getHealth() + " %</font>");
			inner.addView(t);
			//Progressbar salud
			ProgressBar pbHealth = ProgressBars.createStatProgressBar(main, player.getHealth());
			// The bar's drawable is tinted with MULTIPLY, using the colour that ColorUtils derives
			// from the same health value. The bar colour therefore follows the same value shown in
			// the text above it.
			pbHealth.getProgressDrawable().setColorFilter(ColorUtils.getHealthColor(player.getHealth()), android.graphics.PorterDuff.Mode.MULTIPLY);
			inner.addView(pbHealth);
			linLayout.addView(inner);
			//Total Experience
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_total_experience) + ": </font><font color=\"#00f0f0\">" + player.getTotalExperience() + "</font>");
			inner.addView(t);
			linLayout.addView(inner);
			//Experience percentage
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			// The experience bar shares the same factory as the other bars but gets no colour
			// filter, so it keeps the drawable's default colour.
			t = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_current_level_experience) + ": </font><font color=\"#00f0f0\">" + player.getExperiencePercentage() + " %</font>");
			inner.addView(t);
			ProgressBar pbExperience = ProgressBars.createStatProgressBar(main, player.getExperiencePercentage());
			inner.addView(pbExperience);
			linLayout.addView(inner);
			//Mana
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_mana) + ": </font><font color=\"#6495ED\">" + player.getMana() + " %</font>");
			inner.addView(t);
			ProgressBar pbMana = ProgressBars.createStatProgressBar(main, player.getMana());
			pbMana.getProgressDrawable().setColorFilter(ColorUtils.getManaColor(player.getMana()), android.graphics.PorterDuff.Mode.MULTIPLY);
			inner.addView(pbMana);
			linLayout.addView(inner);
			//Hambre
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			// Hunger follows the same pattern as health: the colour prefix comes from
			// ColorUtils.getPlayerHungerColor and the closing tag comes from this string. The bar
			// is tinted from the hunger value.
			t = TextViews.createTextView(main, "<font color=\"#FFFFFF\">" + main.getString(R.string.text_hunger) + ": " + "</font>" + ColorUtils.getPlayerHungerColor(player) + player.getHunger() + " %</font>");
			inner.addView(t);
			//Progressbar hambre
			ProgressBar pbHunger = ProgressBars.createStatProgressBar(main, player.getHunger());
			pbHunger.getProgressDrawable().setColorFilter(ColorUtils.getHungerColor(player.getHunger()), android.graphics.PorterDuff.Mode.MULTIPLY);
			inner.addView(pbHunger);
			linLayout.addView(inner);
			//Quests completadas
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, "<font color=\"#9F47BD\">" + main.getString(R.string.text_quests_completed) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getQuestsCompleted() + "</font>");
			inner.addView(t);
			linLayout.addView(inner);
			//Mercaderes completados
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, "<font color=\"#FFD700\">" + main.getString(R.string.text_merchants_completed) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getMerchantsCompleted() + "</font>");
			inner.addView(t);
			linLayout.addView(inner);
			//Druidas completados
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, "<font color=\"#0EFF09\">" + main.getString(R.string.text_druids_completed) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getDruidsCompleted() + "</font>");
			inner.addView(t);
			linLayout.addView(inner);
			//Monstruos matados
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			t = TextViews.createTextView(main, "<font color=\"#ff0000\">" + main.getString(R.string.text_monsters_killed) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getMonstersKilled() + "</font>");
			inner.addView(t);
			linLayout.addView(inner);
			//Islas completadas
			inner = LinearLayouts.createVerticalGravityLeftLinearLayout(main);
			// Prints completed islands over visited islands, for example "3/5".
			t = TextViews.createTextView(main, "<font color=\"#00f0f0\">" + main.getString(R.string.text_islands_visited) + "</font><font color=\"#FFFFFF\">: </font><font color=\"#00f0f0\">" + player.getIslandsCompleted() + "</font><font color=\"#FFFFFF\">/</font><font color=\"#00f0f0\">" + player.getIslandsVisited() + "</font>");
			inner.addView(t);
			linLayout.addView(inner);

		return linLayout;
	}

    /**
     * Replaces the output area with the status screen. The old output and directional controls are
     * cleared first, then the title and the status layout are added, and finally the option
     * buttons are rebuilt.
     */
    public static void showStatus(GameActivity activity){
		//Limpio el textview
		activity.clearOutput();
		//Oculto controles direccionales
		activity.hideDirections();
		final Game game = activity.getGame();
		//Título
		activity.getMapView().setText(Html.fromHtml("<font color=\"#FFFFFF\">" + activity.getString(R.string.text_status) + "</font>"));
        // A fresh wrapper is added to the output layout after clearOutput, and the status layout
        // is placed inside it.
        LinearLayout statusLayout = LinearLayouts.createVerticalLinearLayout(activity);
        activity.getTvOutputLayout().addView(statusLayout);

        statusLayout.addView(createStatusLayout(activity, game.getPlayer()));
		//Oculto controles direccionales
		activity.hideDirections();
		//Limpio lista de opciones
		game.clearOptions();
		//Añado los botones de opción
		//Volver atrás
		Option option = new Option(activity, OptionType.BACK);
		// The option list is cleared before BACK and SHARE are added, so no options from the
		// previous screen stay in the list passed to setOptionsButtons.
		game.getOptionsList().add(option);
		//Compartir
		option = new Option(activity, OptionType.SHARE);
		game.getOptionsList().add(option);
		//Los seteo
		activity.setOptionsButtons(game.getOptionsList());
	}
}
