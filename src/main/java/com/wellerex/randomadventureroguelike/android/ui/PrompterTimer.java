/*
 * Shows modal dialogs that play a timed, sound-backed progress animation for in-game actions: tool
 * use, eating at a bar, crafting, resting at an inn and sailing. When the timer ends, each dialog
 * applies the action's result to the Game. Each public method builds its own non-cancelable
 * dialog, shows it and starts an Android CountDownTimer. The timer's onTick adds a dot or an
 * animation frame and plays a sound, and its onFinish changes player or world state. Tool actions
 * share initTimer, which takes its timing from the player's matching ability, crafting takes it
 * from the CRAFT skill, and the other actions use fixed durations; the class keeps no state of its
 * own.
 */
package com.wellerex.randomadventureroguelike.android.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.ui.creators.Buttons;
import com.wellerex.randomadventureroguelike.android.ui.creators.LinearLayouts;
import com.wellerex.randomadventureroguelike.android.ui.creators.TextViews;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.AbilityType;
import com.wellerex.randomadventureroguelike.game.enums.GameState;
import com.wellerex.randomadventureroguelike.game.enums.OptionType;
import com.wellerex.randomadventureroguelike.game.enums.SkillType;
import com.wellerex.randomadventureroguelike.game.enums.ToolType;
import com.wellerex.randomadventureroguelike.game.generators.ItemGenerator;
import com.wellerex.randomadventureroguelike.game.items.Craft;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.items.ItemsManager;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.options.Option;
import com.wellerex.randomadventureroguelike.game.skills.Ability;
import com.wellerex.randomadventureroguelike.game.sound.Sound;

import java.util.Map;

import timber.log.Timber;

public class PrompterTimer {

	/**
	 * Drives the dialog built by promptActionMessage and expects it to already hold the
	 * acceptButton and prompter_text_textview from timer_prompter_layout.
	 */
	private void initTimer(final GameActivity main, final String title, final String message, final boolean succeed, final ToolType type, final Game game, final Player player, final Dialog dialog) {
		Map<AbilityType, Ability> abilities = player.getAbilities();

		// Each listed tool picks its matching ability; a null type, or any tool not listed, uses
		// BUTCHER_MONSTER. The map must hold the chosen entry, because its times are read on the
		// next line.
		final Ability ability = type != null ? (
				type == ToolType.AXE ? abilities.get(AbilityType.CHOP_TREE) :
				type == ToolType.SHOVEL ? abilities.get(AbilityType.DIG) :
				type == ToolType.SKINNING_KNIFE ? abilities.get(AbilityType.SKIN_MONSTER) :
				type == ToolType.FISHING_ROD ? abilities.get(AbilityType.FISH) :
				type == ToolType.PICK ? abilities.get(AbilityType.MINE) :
				abilities.get(AbilityType.BUTCHER_MONSTER)
				) : abilities.get(AbilityType.BUTCHER_MONSTER);
		
		// Total and step times come from the ability, so the number of ticks, and of dots, is
		// roughly total / step; for example, 3000 and 500 give about six.
		new CountDownTimer(ability.getTotalTime(), ability.getStepTime()) {
			// Buffer kept per timer, starting from the title and growing by one dot each tick.
			String dots = title + "\n";
			
			@Override
			public void onFinish() { 
				// The OK button stays hidden until this point, so the player cannot leave before
				// the action completes.
				dialog.findViewById(R.id.acceptButton).setVisibility(View.VISIBLE);
				// succeed only chooses the closing sound; the message passed in carries the
				// visible result.
				if(succeed) {
					Sound.playEatSound(main.getGame());
				} else {
					Sound.playHitSound(main.getGame());
				}
				
				((TextView) dialog.findViewById(R.id.prompter_text_textview)).setText(Html.fromHtml(title + "<font color=\"#FFFFFF\">...</font>" + message));
				
				//Decrease tool uses left
				if(type != null) {
					ItemsManager.decreaseToolUsesLeft(game, player, type);
				}
			}
			
			@Override
			public void onTick(long millisUntilFinished) {
				// SHOVEL and PICK share the mine sound, a non-null tool outside these cases plays
				// nothing, and a null type plays the chop sound.
				if(type != null) {
					switch (type) {
						case AXE:
							Sound.playChopTreeSound(main.getGame());
							break;
						case SHOVEL:
							Sound.playMineSound(main.getGame());
							break;
						case SKINNING_KNIFE:
							Sound.playSkinSound(main.getGame());
							break;
						case FISHING_ROD:
							Sound.playFishSound(main.getGame());
							break;
						case PICK:
							Sound.playMineSound(main.getGame());
							break;
						default:
							break;
					}
				} else {
					Sound.playChopSound(main.getGame());
				}
				dots += ".";
				((TextView) dialog.findViewById(R.id.prompter_text_textview)).setText(Html.fromHtml(dots));
			}
		}.start();
	}
	
	/**
	 * itemToAppear, when non-null, is handed out only once the player presses OK, not when the
	 * timer ends.
	 */
	public void promptActionMessage(final GameActivity main, final String title, final String message, final boolean succeed, final ToolType type, final Item itemToAppear) {
		
		final Game game = main.getGame();
		final Player player = main.getGame().getPlayer();
		final Dialog dialog = new Dialog(main, android.R.style.Theme_Dialog);
				
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.timer_prompter_layout);
		
		final Button button = dialog.findViewById(R.id.acceptButton);
		button.setText(R.string.text_ok);
		button.setVisibility(View.GONE);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sound.playSelectSound(game);
				
				if(itemToAppear != null) {
					// When checkAddItem returns false, the item is placed among the location's
					// visible items instead.
					if(!player.checkAddItem(itemToAppear)) {
						main.getGame().getLocation().addVisibleItem(itemToAppear);
					}
				}
				
				// Reprints the screen, rebuilds the options and their buttons from the current
				// location, and sets the state back to EXPLORING before the dialog closes.
				main.reprint();
				
				game.clearOptions();
				game.setOptions(game.getLocation());
				game.getMain().setOptionsButtons(game.getOptionsList());
				game.setState(GameState.EXPLORING);
				
				dialog.cancel();
			}
		});
		
		dialog.setCancelable(false);
		dialog.show();
		
		// The timer starts last, once the hidden button is wired and the dialog is showing.
		initTimer(main, title, message, succeed, type, game, player, dialog);
		
	}
	
	/**
	 * Eating runs for a fixed 2.4 s in 600 ms steps, about four dots, and hunger and gold change
	 * only in onFinish.
	 */
	public void promptBarEatingMessage(final GameActivity main, final int barCost) {
		
		final Player player = main.getGame().getPlayer();
		final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
		
		final LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
		layout.setPadding(15, 5, 15, 15);
		layout.setGravity(Gravity.CENTER);
		
		final TextView tv = TextViews.createTextView(main, "");
		final Button button = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));
		
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sound.playSelectSound(main.getGame());
				main.saveGame(false);
				dialog.cancel();
			}
		});
		
		layout.addView(tv);
		
		dialog.setContentView(layout);
		dialog.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_eating) + "...</font>"));
		dialog.setCancelable(false);
		
		dialog.show();

		new CountDownTimer(2400, 600) {
			
			String dots = "";
			
			@Override
			public void onTick(long millisUntilFinished) {
				Sound.playEatSound(main.getGame());
				dots += ".";
				tv.setText(dots);
			}
			
			@Override
			public void onFinish() {
				tv.setText(Html.fromHtml("<font color=\"#FFFFFF\">... " + main.getString(R.string.text_ate) + "!</font>"));
				Sound.playGoldReverseSound(main.getGame());
				
				// Hunger drops to 0 and barCost is deducted together at the end, after which the
				// player views refresh to show both changes.
				player.setHunger(0);
				player.removeGold(barCost);
				main.updatePlayerViews(player);
				layout.addView(button);
				
				dialog.cancel();
			}
			
		}.start();
	}
	
	/**
	 * Timing comes from the player's CRAFT skill, which must be present in the skills map.
	 */
	public void promptCrafting(final GameActivity main, final Craft craft) {
		
		final Game game = main.getGame();
		final Player player = main.getGame().getPlayer();
		final Dialog dialog = new Dialog(main, android.R.style.Theme_Dialog);
		final Skill skill = player.getSkills().get(SkillType.CRAFT);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.timer_prompter_layout);
		
		final LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
		layout.setPadding(15, 5, 15, 15);
		layout.setGravity(Gravity.CENTER);
		
		final TextView tv = TextViews.createTextView(main, "");
		final Button button = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sound.playSelectSound(game);
				dialog.cancel();
			}
		});
		
		layout.addView(tv);
		
		dialog.setContentView(layout);
		dialog.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_crafting) + "...</font>"));
		dialog.setCancelable(false);
		dialog.show();
		
		// The number of ticks is roughly skill total time divided by step time, as in initTimer.
		new CountDownTimer(skill.getTotalTime(), skill.getStepTime()) {
			String dots = "<font color=\"#FFFFFF\">" + main.getString(R.string.text_crafting) + "</font>";
			
			@Override
			public void onFinish() {
				Sound.playEatSound(main.getGame());
				
				//Create crafted item
				int feat = skill.getLevel();
				Item item = ItemGenerator.generateCraftItem(main, feat, player.getLevel(), craft);
				
				skill.increaseProgress(1);
				
				Timber.v("---- " + player.getCraftsList().get(0).toString());
				Timber.v("---- " + craft.toString());
				
				// indexOf compares with equals, so the passed craft need not be the same instance;
				// a result of -1 means it is not in the player's list and no craft level is
				// raised.
				int craftIndex = player.getCraftsList().indexOf(craft);
				
				Timber.v("---- craftIndex: " + craftIndex);
				
				if(craftIndex > -1) {
					player.getCraftsList().get(craftIndex).increaseCraftLevel(1);
				}
				
				tv.setText(Html.fromHtml("<font color=\"#FFFFFF\">... " + main.getString(R.string.text_crafted) + " </font>" + item.toString(main) + "<font color=\"#FFFFFF\">!</font>"));
				// The item goes to the player when checkAddItem accepts it, otherwise it is
				// dropped among the location's visible items.
				if(!game.getPlayer().checkAddItem(item)) {
					game.getLocation().addVisibleItem(item);
				}
				layout.addView(button);
				// showCraft is called only after the craft level and the inventory have both
				// changed.
				main.showCraft();
			}
			
			@Override
			public void onTick(long millisUntilFinished) {
				Sound.playCraftingSound(main.getGame());
				dots += "<font color=\"#FFFFFF\">.</font>";
				tv.setText(Html.fromHtml(dots));
			}
		}.start();
	}
	
	/**
	 * Follows the same 2.4 s, 600 ms flow as the bar. At the end, health and mana are set to 100,
	 * any active pet's energy is restored and poison is cleared, all before innCost is deducted.
	 */
	public void promptInnRestingMessage(final GameActivity main, final int innCost) {
		
		final Player player = main.getGame().getPlayer();
		final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
		
		final LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
		layout.setPadding(15, 5, 15, 15);
		layout.setGravity(Gravity.CENTER);
		
		final TextView tv = TextViews.createTextView(main, "");
		final Button button = Buttons.createSimpleButton(main, main.getString(R.string.text_ok));
		
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Sound.playSelectSound(main.getGame());
				main.saveGame(false);
				dialog.cancel();
			}
		});
		
		layout.addView(tv);
		
		dialog.setContentView(layout);
		dialog.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_resting) + "...</font>"));
		dialog.setCancelable(false);
		
		dialog.show();

		new CountDownTimer(2400, 600) {
			
			String dots = "";
			
			@Override
			public void onTick(long millisUntilFinished) {
				Sound.playEatSound(main.getGame());
				dots += ".";
				tv.setText(dots);
			}
			
			@Override
			public void onFinish() {
				tv.setText(Html.fromHtml("<font color=\"#FFFFFF\">... " + main.getString(R.string.text_rested) + "!</font>"));
				Sound.playGoldReverseSound(main.getGame());
				
				//Make player rest of the night
				player.setHealth(100);
				player.setMana(100);
				// A player without an active pet skips the pet restore.
				if(player.getActivePet() != null) {
					player.getActivePet().restoreEnergy();
				}
				player.setPoisoned(false);
				player.removeGold(innCost);
				main.updatePlayerViews(player);
				layout.addView(button);
				
				dialog.cancel();
			}
			
		}.start();
	}
	
	/**
	 * Sailing has no OK button; the dialog closes by itself once the move and a WAIT turn have
	 * run.
	 */
	public void promptSailing(final GameActivity main, final Island island) {
		
		final Game game = main.getGame();
		final Dialog dialog = new Dialog(main, R.style.AppCustomDialogTheme);
		
		final LinearLayout layout = LinearLayouts.createVerticalLinearLayout(main);
		layout.setPadding(15, 5, 15, 15);
		layout.setGravity(Gravity.CENTER);
		
		final TextView tv = TextViews.createTextView(main, "");
		
		layout.addView(tv);
		
		dialog.setContentView(layout);
		dialog.setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + main.getString(R.string.text_sailing) + "...</font>"));
		dialog.setCancelable(false);
		
		dialog.show();

		// Runs 4.2 s in 500 ms steps, which gives roughly eight animation frames.
		new CountDownTimer(4200, 500) {
			
			// one flips on every tick so that the two boat frames alternate. They differ only in
			// where the boat sits among the waves, so the boat appears to rock.
			boolean one = true;
			int count = 0;
			
			String animation1  = 				"<font color=\"#38B0DE\">~~~</font><font color=\"#98795F\">\\_</font><font color=\"#00f0f0\">@</font><font color=\"#98795F\">_/</font><font color=\"#38B0DE\">~~~~</font>";
			String animation2  = 				"<font color=\"#38B0DE\">~~~~</font><font color=\"#98795F\">\\_</font><font color=\"#00f0f0\">@</font><font color=\"#98795F\">_/</font><font color=\"#38B0DE\">~~~</font>";
			
			// Three wave lines are drawn below the boat in every frame.
			String sea =						"<br/><font color=\"#38B0DE\">~~~~~~~~~~~</font>" +
												"<br/><font color=\"#38B0DE\">~~~~~~~~~~~</font>" + 
												"<br/><font color=\"#38B0DE\">~~~~~~~~~~~</font>";
			
			@Override
			public void onTick(long millisUntilFinished) {
				Sound.playSkinSound(game);
				
				String artString = "";
				
								
				if(one) {
					artString = animation1;
					one = false;
				} else {
					artString = animation2;
					one = true;
				}
				
				artString += sea;
				
				tv.setText(Html.fromHtml(artString));
				count++;
			}
			
			@Override
			public void onFinish() {
				Sound.playFishSound(game);
				
				// The player is moved first, then a WAIT option goes to makeTurn, so the trip is
				// followed by one game turn.
				game.movePlayerToIsland(island);
				
				game.makeTurn(new Option(main, OptionType.WAIT));
				
				dialog.cancel();
			}
			
		}.start();
	}
	
}
