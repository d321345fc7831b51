/*
 * Carries out a player's skill use by picking a handler from the skill type and running it against
 * the player, the current location or the island weather. Most handlers check the player's mana
 * against the skill cost first and spend it only on the path where the effect happens. Each then
 * refreshes the game display and the main activity output. Vision, fire camp, invisible and
 * weather also add skill progress and show a level-up toast when increaseProgress returns true.
 * Sense danger and craft skip both the mana check and the progress step.
 */
package com.wellerex.randomadventureroguelikepro.game.actions;

import android.content.Intent;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.PrompterBaseActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.enums.Direction;
import com.wellerex.randomadventureroguelikepro.enums.ItemType;
import com.wellerex.randomadventureroguelikepro.enums.WeatherStat;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.generators.LocationGenerator;
import com.wellerex.randomadventureroguelikepro.io.Printer;
import com.wellerex.randomadventureroguelikepro.sound.Sound;
import com.wellerex.randomadventureroguelikepro.utils.MapUtils;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

public class CastSkill {
	
	final private static String TAG = CastSkill.class.getName();

	/**
	 * Calls the handler that matches the skill type. CRAFT only opens the craft screen, with no
	 * mana check. Any type without a case falls through to default and does nothing.
	 */
	public static void castSkill(final Player player, final Skill skill) {
		final Game game = player.getGame();
		switch (skill.getType()) {
		case VISION:
			vision(player, skill, game);
			break;
		case FIRECAMP:
			fireCamp(player, skill, game);
			break;
		case CONSIDER:
			consider(player, skill, game);
			break;
		case INVISIBLE:
			invisible(player, skill, game);
			break;
		case WEATHER:
			weather(player, skill, game);
			break;
		case SENSE_DANGER:
			senseDanger(player, skill, game);
			break;
		case CRAFT:
			player.getGame().getMain().showCraft();
			break;
		default:
			break;
		}
	}

	/**
	 * Spends mana only when the location holds a monster that is alive. A location with no monster
	 * and a dead monster both give the same toast, and no mana is spent in either case. On success
	 * it marks the monster considered, reprints the location and opens a dialog with the monster's
	 * stats.
	 */
	public static void consider(Player player, Skill skill, Game game) {
		GameActivity main = game.getMain();
		Location currentLocation = player.getLocation();
		if (player.getMana() >= skill.getCost()) {
			if (currentLocation.isMonsterInhabited()) {
				if (currentLocation.getMonster().isAlive()) {
					player.increaseMana(-skill.getCost());

					// The flag is set before the location is reprinted on the lines below, so the
					// reprint sees the monster as already considered.
					if (!currentLocation.getMonster().isConsidered()) {
						currentLocation.getMonster().setConsidered(true);
					}
					game.updateMainInfo();

					game.getMain().clearTVOutput();
					Printer.printLocation(game.getMain(), currentLocation, player);
					game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_considered) + " </font>"
							+ currentLocation.getMonster());

					Monster m = currentLocation.getMonster();
					// Builds the dialog body as HTML font-tagged text, giving attack, defense and
					// speed each their own color.
					String body = m + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_has) + " </font>" + "<font color=\"#ff1a1a\">"
							+ m.getAttack() + "</font>" + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_attack) + ", </font>"
							+ "<font color=\"#f523f5\">" + m.getDefense() + "</font>" + "<font color=\"#FFFFFF\"> "
							+ main.getString(R.string.text_defense_and) + " </font>" + "<font color=\"#00e6e6\">" + m.getSpeed()
							+ "</font><font color=\"#FFFFFF\"> " + main.getString(R.string.text_speed) + "</font>";
					openConsider(main, body, main.getString(R.string.text_considered) + " " + m);
				} else {
					game.getMain().makeToast(
							"<font color=\"#FFFFFF\">" + main.getString(R.string.text_theres_no_alive_monster_around) + "</font>");
				}
			} else {
				game.getMain().makeToast(
						"<font color=\"#FFFFFF\">" + main.getString(R.string.text_theres_no_alive_monster_around) + "</font>");
			}
		} else {
			main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_mana) + "</font>");
		}
	}

	/**
	 * Checks run in this order: enough mana, no fire camp already here, a wild location, then a
	 * STICK in the inventory. Only when all pass are the stick, the mana and one progress point
	 * used. Every failing check shows a toast and changes nothing.
	 */
	public static void fireCamp(Player player, Skill skill, Game game) {
		RARActivity main = game.getMain();
		if (player.getMana() >= skill.getCost()) {
			if (player.getLocation().isFirecamp()) {
				game.getMain().makeToast(
						"<font color=\"#FFFFFF\">" + main.getString(R.string.text_theres_already_firecamp) + "</font>");
			} else if (!player.getLocation().isWildLocation()) {
				game.getMain().makeToast(
						"<font color=\"#FFFFFF\">" + main.getString(R.string.text_firecamp_not_allowed_here) + "...</font>");
			} else if (player.hasItem(ItemType.STICK)) {
				player.removeItemByType(ItemType.STICK);
				// Takes the skill level, so the camp depends on how far the skill has been
				// trained. It runs before the minimap redraw so the redrawn map includes the new
				// camp.
				LocationGenerator.createFireCamp(player.getLocation(), skill.getLevel());
				player.increaseMana(-skill.getCost());
				game.getMain().addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_created_a) + " </font>"
						+ "<font color=\"#ff0000\">" + main.getString(R.string.text_fire_camp) + "</font>" + "<font color=\"#FFFFFF\"> " + main.getString(R.string.text_using_a)
						+ "</font>" + "<font color=\"#98795F\"> " + main.getString(R.string.text_item_stick) + "</font><font color=\"#FFFFFF\">!</font>");
				game.printMiniMap(game.getMap(), player);
				game.updateMainInfo();
				game.getMain().makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_created_a) + " </font>"
						+ "<font color=\"#ff0000\">" + main.getString(R.string.text_fire_camp) + "</font>" + "<font color=\"#FFFFFF\"> "
						+ main.getString(R.string.text_using_a) + "</font>" + "<font color=\"#98795F\"> "
						+ main.getString(R.string.text_item_stick) + "</font><font color=\"#FFFFFF\">!</font>");
				if (skill.increaseProgress(1)) {
					toastSkillLevelUp(game, skill);
				}
			} else {
				game.getMain().makeToast(
						"<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_need_a) + " </font>" + "<font color=\"#98795F\">"
								+ main.getString(R.string.text_item_stick) + "</font>" + "<font color=\"#FFFFFF\"> "
								+ main.getString(R.string.text_to_create_a) + "</font>" + "<font color=\"#ff0000\"> "
								+ main.getString(R.string.text_fire_camp) + "</font><font color=\"#FFFFFF\">...</font>");
			}
		} else {
			main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_mana) + "</font>");
		}
	}

	public static void invisible(Player player, Skill skill, Game game) {
		RARActivity main = game.getMain();
		if (player.getMana() >= skill.getCost()) {
			// Casting while already invisible shows a toast and costs nothing, so the remaining
			// turns are not reset.
			if (player.isInvisible()) {
				game.getMain().makeToast(
						"<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_are_already_invisible) + "</font>");
			} else {
				player.increaseMana(-skill.getCost());
				// The duration scales with skill level. For example, at level 2, a return value of
				// 3 from getRandomThree gives 6 invisible turns.
				player.setInvisibleTurns(skill.getLevel() * RandomUtils.getRandomThree());
				game.updateMainInfo();
				game.getMain().makeToast(
						"<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_became_invisible) + "</font>");
				game.getMain().clearTVOutput();
				Printer.printLocation(game.getMain(), player.getLocation(), player);
				game.getMain().addText(main.getString(R.string.text_you_are_invisible));
				if (skill.increaseProgress(1)) {
					toastSkillLevelUp(game, skill);
				}
			}
		} else {
			main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_mana) + "</font>");
		}
	}

	/**
	 * Opens PrompterBaseActivity as a dialog that cannot be cancelled, with a single OK button. It
	 * passes request code 19 to main.open.
	 */
	private static void openConsider(GameActivity main, String body, String title) {
		Intent i = new Intent(main, PrompterBaseActivity.class);
		i.putExtra("text", body);
		i.putExtra("accept", main.getString(R.string.text_ok));
		i.putExtra("title", title);
		i.putExtra("cancelable", false);
		main.open(i, 19);
	}

	/**
	 * Works as a free toggle: it has no mana cost and no progress. Both branches clear the map
	 * view text and reprint the minimap, so the map is redrawn with the new sense-danger state.
	 */
	public static void senseDanger(Player player, Skill skill, Game game) {
		RARActivity main = game.getMain();
		if (player.isSenseDangerActive()) {
			player.setSenseDangerActive(false);
			game.getMain().makeToast(
					"<font color=\"#FFFFFF\">" + main.getString(R.string.text_deactivated) + " </font>" + "<font color=\"#ff0000\">"
							+ main.getString(R.string.text_sense_danger) + "</font><font color=\"#FFFFFF\">!</font>");
			game.getMain().getMapView().setText("");
			game.getMain().printMiniMap(player);
		} else {
			player.setSenseDangerActive(true);
			game.getMain().makeToast(
					"<font color=\"#FFFFFF\">" + main.getString(R.string.text_activated) + " </font>" + "<font color=\"#ff0000\">"
							+ main.getString(R.string.text_sense_danger) + "</font><font color=\"#FFFFFF\">!</font>");
			game.getMain().getMapView().setText("");
			game.getMain().printMiniMap(player);
		}
	}

	/**
	 * Asks for the coordinates at offsets 0 through distance-1 in the given direction. A distance
	 * of 1 requests only offset 0. It returns how many locations it newly marked as visited.
	 */
	private static int setVisionLocation( int distance, Direction dir, Game game) {
		int locationRevealed = 0;
		for (int i = 0; i < distance; i++) {
			Coordinates c = game.getCoordinatesByDirection(dir, i, game.getPlayer().getIsland());
		
			// Bounds are asymmetric: x must lie in (-width, width] and y in (-height, height].
			// Coordinates outside this range are skipped without a lookup.
			if (c.getX() <= game.getPlayer().getIsland().getWidth() && c.getX() > -game.getPlayer().getIsland().getWidth()
					&& c.getY() <= game.getPlayer().getIsland().getHeight() && c.getY() > -game.getPlayer().getIsland().getHeight()) {
				Location l = game.getPlayer().getIsland().getIslandMap().get(c);
				// Counts only locations that exist in the game map and were not yet visited.
				// Casting again over an area already revealed therefore returns 0.
				if (MapUtils.existsLocationWithCoordinates(game.getMap(), l.getMapKey()) && !l.isVisited()) {
					l.setVisited(true);
					locationRevealed++;
				}
			}
		}
		return locationRevealed;
	}

	/**
	 * Must be called after increaseProgress has raised the level by one, because the old level is
	 * shown as the current level minus one. For example, a skill now at level 4 shows "(3 > 4)".
	 */
	private static void toastSkillLevelUp(Game game, Skill skill) {
		Sound.playLevelUpSound(game);
		int level = skill.getLevel() - 1;
		game.getMain().makeToast("<font color=\"#00f0f0\">" + skill.getName() + "</font>" + "<font color=\"#FFFFFF\"> "
				+ game.getMain().getString(R.string.text_level_up) + " (</font>" + "<font color=\"#00f0f0\">" + level + "</font>"
				+ "<font color=\"#FFFFFF\"> > </font>" + "<font color=\"#00f0f0\">" + skill.getLevel() + "</font>"
				+ "<font color=\"#FFFFFF\">)</font>");
	}

	/**
	 * Reveals one step in each of the four directions, then redraws the minimap. Mana is spent
	 * even when nothing new was revealed.
	 */
	public static void vision(Player player, Skill skill, Game game) {
		RARActivity main = game.getMain();
		if (player.getMana() >= skill.getCost()) {
			int locationsRevealed = 0;
			locationsRevealed += setVisionLocation(1, Direction.NORTH, game);
			locationsRevealed += setVisionLocation(1, Direction.EAST, game);
			locationsRevealed += setVisionLocation(1, Direction.SOUTH, game);
			locationsRevealed += setVisionLocation(1, Direction.WEST, game);

			game.printMiniMap(game.getMap(), player);

			player.increaseMana(-skill.getCost());
			game.updateMainInfo();

			main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_used_vision) + "</font>");
			// Progress equals the number of newly revealed locations, from 0 to 4. A cast that
			// reveals nothing adds no progress.
			if (skill.increaseProgress(locationsRevealed)) {
				toastSkillLevelUp(game, skill);
			}
		} else {
			main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_mana) + "</font>");
		}

	}

	/**
	 * Spends mana up front, then rerolls the island weather until its stat differs from the one
	 * before the cast. It then reprints the location, adds one progress point and rebuilds the
	 * option list.
	 */
	public static void weather(Player player, Skill skill, Game game) {
		RARActivity main = game.getMain();
		if (player.getMana() >= skill.getCost()) {
			player.increaseMana(-skill.getCost());
			WeatherStat lastStat = player.getIsland().getWeather().getStat();
			// The loop exits only once the stat has changed, so a completed cast never leaves the
			// weather stat the same.
			while (player.getIsland().getWeather().getStat().equals(lastStat)) {
				player.getIsland().getWeather().changeRandomWeatherStatByLocationType(player.getLocation().getType());
				Log.d("CastSkill", "WEATHER: " + player.getIsland().getWeather());
			}
			
			game.updateMainInfo();

			game.getMain().makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_changed_the_weather) + "</font>");
			game.getMain().clearTVOutput();
			Printer.printLocation(game.getMain(), player.getLocation(), player);
			if (skill.increaseProgress(1)) {
				toastSkillLevelUp(game, skill);
			}
			// The info panel is refreshed a second time after the progress step, and the options
			// are cleared and then set again, so they are rebuilt under the new weather.
			game.updateMainInfo();
			game.clearOptions();
			game.setOptions();
		} else {
			main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_mana) + "</font>");
		}
	}
}
