/*
 * Runs a player's skill by picking a handler from the skill's type, and each handler applies one
 * effect to the player, the current location, the island or the map. Most handlers compare the
 * player's mana with the skill cost, print a "not enough mana" toast when it falls short, and
 * deduct the cost only once the effect is certain to happen. After a successful cast, progress is
 * fed into the skill, and when increaseProgress reports true, toastSkillLevelUp plays a sound and
 * shows the old and new level. Output goes through the game's main activity as HTML-coloured text,
 * toasts, a redrawn location printout or the minimap.
 */
package com.wellerex.randomadventureroguelike.game.actions;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.Direction;
import com.wellerex.randomadventureroguelike.game.enums.ItemType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.generators.LocationGenerator;
import com.wellerex.randomadventureroguelike.game.io.Printer;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Monster;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Skill;
import com.wellerex.randomadventureroguelike.game.sound.Sound;
import com.wellerex.randomadventureroguelike.game.utils.MapUtils;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

/**
 * Holds only static methods, so skills are cast without an instance and all state lives in the
 * Player, Game and Skill passed in.
 */
public class CastSkill {

    private static final String TAG = CastSkill.class.getName();

    /**
     * Skill types not matched by a case fall through the switch and do nothing.
     */
    public static void castSkill(Player player, Skill skill) {
        Game game = player.getGame();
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
                // CRAFT checks no mana, spends no cost and adds no progress; it only opens the
                // craft screen.
                player.getGame().getMain().showCraft();
                break;
        }
    }

    /**
     * Mana is spent only when a living monster is present, and this skill adds no progress to the
     * skill.
     */
    public static void consider(Player player, Skill skill, Game game) {
        GameActivity main = game.getMain();
        Location location = player.getLocation();
        // The test is inclusive, so a player with 5 mana can cast a skill costing 5 and is left
        // with 0.
        if (player.getMana() >= skill.getCost()) {
            if (location.isMonsterInhabited()) {
                if (location.getMonster().isAlive()) {
                    player.increaseMana(-skill.getCost());
                    if (!location.getMonster().isConsidered())
                        location.getMonster().setConsidered(true);
                    // The info panel is refreshed and the location reprinted after the mana
                    // deduction and the considered flag, so the screen reflects both.
                    game.updateMainInfo();
                    game.getMain().clearTVOutput();
                    Printer.printLocation(game.getMain(), location, player);
                    game.getMain().makeToast("<font color=\"#FFFFFF\">" + game.getMain().getString(R.string.text_considered) + " </font>" + location.getMonster());
                    Monster monster = location.getMonster();
                    // The dialog body lists the monster's attack, defense and speed, each in its
                    // own colour, and the title reuses the "considered" text followed by the
                    // monster.
                    openConsider(main, monster +
                            "<font color=\"#FFFFFF\"> " +
                            main.getString(R.string.text_has) +
                            " </font><font color=\"#ff1a1a\">" + monster.getAttack() +
                            "</font><font color=\"#FFFFFF\"> " +
                            main.getString(R.string.text_attack) +
                            ", </font><font color=\"#f523f5\">" + monster.getDefense() +
                            "</font><font color=\"#FFFFFF\"> " +
                            main.getString(R.string.text_defense_and) +
                            " </font><font color=\"#00e6e6\">" + monster.getSpeed() +
                            "</font><font color=\"#FFFFFF\"> " +
                            main.getString(R.string.text_speed) + "</font>", main.getString(R.string.text_considered) + " " + monster);
                } else {
                    // A dead monster gets the same message as an empty location, so the player
                    // cannot tell the two cases apart.
                    game.getMain().makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_theres_no_alive_monster_around) + "</font>");
                }
            } else {
                game.getMain().makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_theres_no_alive_monster_around) + "</font>");
            }
        } else {
            main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_mana) + "</font>");
        }
    }

    /**
     * The checks run in a fixed order: an existing camp, then a non-wild location, then a missing
     * stick. Mana and the stick are consumed only after all three pass.
     */
    public static void fireCamp(Player player, Skill skill, Game game) {
        RARActivity main = game.getMain();
        if (player.getMana() >= skill.getCost()) {
            if (player.getLocation().isFirecamp()) {
                game.getMain().makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_theres_already_firecamp) + "</font>");
            } else if (!player.getLocation().isWildLocation()) {
                game.getMain().makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_firecamp_not_allowed_here) + "...</font>");
            } else if (player.hasItem(ItemType.STICK)) {
                // The call's return value is compared as the remaining stick count. With one
                // stick, it drops to 0 and the item entry is removed rather than kept at zero.
                if (player.increaseItemAmountByType(ItemType.STICK, -1) <= 0)
                    player.removeItemByType(ItemType.STICK);

                // The camp is built at the skill's current level, before any level-up from this
                // cast, so that level-up only affects later camps.
                LocationGenerator.createFireCamp(player.getLocation(), skill.getLevel());
                player.increaseMana(-skill.getCost());
                // The same message goes both to the text output and, below, to a toast.
                game.getMain().addText("<font color=\"#FFFFFF\">" +
                        main.getString(R.string.text_you_created_a) +
                        " </font>" + "<font color=\"#ff0000\">" +
                        main.getString(R.string.text_fire_camp) +
                        "</font>" + "<font color=\"#FFFFFF\"> " +
                        main.getString(R.string.text_using_a) +
                        "</font>" + "<font color=\"#98795F\"> " +
                        main.getString(R.string.text_item_stick) +
                        "</font>" + "<font color=\"#FFFFFF\">!</font>");
                // The minimap is redrawn so the new camp shows on it.
                game.printMiniMap(game.getMap(), player);
                game.updateMainInfo();
                game.getMain().makeToast("<font color=\"#FFFFFF\">" +
                        main.getString(R.string.text_you_created_a) +
                        " </font>" + "<font color=\"#ff0000\">" +
                        main.getString(R.string.text_fire_camp) +
                        "</font>" + "<font color=\"#FFFFFF\"> " +
                        main.getString(R.string.text_using_a) +
                        "</font>" + "<font color=\"#98795F\"> " +
                        main.getString(R.string.text_item_stick) +
                        "</font>" + "<font color=\"#FFFFFF\">!</font>");
                if (skill.increaseProgress(1)) {
                    toastSkillLevelUp(game, skill);
                }
            } else {
                game.getMain().makeToast("<font color=\"#FFFFFF\">" +
                        main.getString(R.string.text_you_need_a) +
                        " </font><font color=\"#98795F\">" +
                        main.getString(R.string.text_item_stick) +
                        "</font><font color=\"#FFFFFF\"> " +
                        main.getString(R.string.text_to_create_a) +
                        "</font><font color=\"#ff0000\"> " +
                        main.getString(R.string.text_fire_camp) +
                        "</font><font color=\"#FFFFFF\">...</font>");
            }
        } else {
            main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_mana) + "</font>");
        }
    }

    /**
     * Recasting while already invisible is refused without spending mana, so turns never stack.
     */
    public static void invisible(Player player, Skill skill, Game game) {
        RARActivity main = game.getMain();
        if (player.getMana() >= skill.getCost()) {
            if (player.isInvisible()) {
                game.getMain().makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_are_already_invisible) + "</font>");
            } else {
                player.increaseMana(-skill.getCost());
                // The duration is the skill level times the value from RandomUtils.getRandomThree,
                // so a level-2 skill gets twice whatever that call returns.
                player.setInvisibleTurns(skill.getLevel() * RandomUtils.getRandomThree());
                game.updateMainInfo();
                game.getMain().makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_became_invisible) + "</font>");
                // The output is cleared and the location reprinted before the invisibility line is
                // added, so that line appears beneath the fresh location text.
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
     * Passes the built text straight to the activity's navigator, which owns the dialog.
     */
    private static void openConsider(GameActivity activity, String message, String title) {
        activity.getNavigator().openConsiderDialog(activity, message, title);
    }

    /**
     * Toggles a flag on the player instead of casting: no mana check, no cost and no skill
     * progress in either direction.
     */
    public static void senseDanger(Player player, Skill skill, Game game) {
        RARActivity main = game.getMain();
        if (player.isSenseDangerActive()) {
            player.setSenseDangerActive(false);
            game.getMain().makeToast("<font color=\"#FFFFFF\">" +
                    main.getString(R.string.text_deactivated) +
                    " </font>" + "<font color=\"#ff0000\">" +
                    main.getString(R.string.text_sense_danger) +
                    "</font>" + "<font color=\"#FFFFFF\">!</font>");
            // The map view is emptied before the minimap is printed again, so the redraw starts
            // from a blank view that uses the new flag.
            game.getMain().getMapView().setText("");
            game.getMain().printMiniMap(player);
        } else {
            player.setSenseDangerActive(true);
            game.getMain().makeToast("<font color=\"#FFFFFF\">" +
                    main.getString(R.string.text_activated) +
                    " </font>" + "<font color=\"#ff0000\">" +
                    main.getString(R.string.text_sense_danger) +
                    "</font>" + "<font color=\"#FFFFFF\">!</font>");
            game.getMain().getMapView().setText("");
            game.getMain().printMiniMap(player);
        }
    }

    /**
     * Marks unvisited locations along one direction and returns how many it newly marked. The loop
     * asks for offsets 0 to range-1, so the range of 1 that vision passes requests only offset 0.
     */
    private static int setVisionLocation(int range, Direction direction, Game game) {
        int visited = 0;
        for (int i = 0; i < range; i++) {
            Coordinates coordinates = game.getCoordinatesByDirection(direction, i, game.getPlayer().getIsland());
            // Coordinates are accepted only within (-width, width] on x and (-height, height] on y
            // of the player's island; anything outside is skipped without lookup.
            if (coordinates.getX() <= game.getPlayer().getIsland().getWidth() &&
                    coordinates.getX() > -game.getPlayer().getIsland().getWidth() &&
                    coordinates.getY() <= game.getPlayer().getIsland().getHeight() &&
                    coordinates.getY() > -game.getPlayer().getIsland().getHeight()) {
                // A location counts only if it is in the island map, is also found in the game map
                // by its map key, and was not yet visited, so already-revealed squares add
                // nothing.
                Location location = game.getPlayer().getIsland().getIslandMap().get(coordinates);
                if (location != null) {
                    if (MapUtils.existsLocationWithCoordinates(game.getMap(), location.getMapKey())) {
                        if (!location.isVisited()) {
                            location.setVisited(true);
                            visited++;
                        }
                    }
                }
            }
        }
        return visited;
    }

    /**
     * Called only after increaseProgress returned true, so the level read here is already the new
     * one.
     */
    private static void toastSkillLevelUp(Game game, Skill skill) {
        Sound.playLevelUpSound(game);
        // The previous level is derived by subtracting one, so a skill now at level 3 shows "(2 >
        // 3)".
        int skMinLv = skill.getLevel() - 1;
        game.getMain().makeToast("<font color=\"#00f0f0\">" + skill.getName() + "</font>" +
                "<font color=\"#FFFFFF\"> " +
                game.getMain().getString(R.string.text_level_up) +
                " (</font>" +
                "<font color=\"#00f0f0\">" + skMinLv +
                "</font><font color=\"#FFFFFF\"> > </font>" +
                "<font color=\"#00f0f0\">" + skill.getLevel() +
                "</font><font color=\"#FFFFFF\">)</font>");
    }

    /**
     * Mana is spent even when nothing new is revealed, but the progress then is zero.
     */
    public static void vision(Player player, Skill skill, Game game) {
        RARActivity main = game.getMain();
        if (player.getMana() >= skill.getCost()) {
            int visited = 0;
            // One call per cardinal direction; the counts add up, so revealing, for example, north
            // and west gives 2.
            visited += setVisionLocation(1, Direction.NORTH, game);
            visited += setVisionLocation(1, Direction.EAST, game);
            visited += setVisionLocation(1, Direction.SOUTH, game);
            visited += setVisionLocation(1, Direction.WEST, game);
            // The minimap is redrawn after all four directions are marked, so one redraw shows
            // every newly visited location.
            game.printMiniMap(game.getMap(), player);
            player.increaseMana(-skill.getCost());
            game.updateMainInfo();
            main.addText("<font color=\"#FFFFFF\">" + main.getString(R.string.text_used_vision) + "</font>");
            // Progress equals the number of newly visited locations, so casting where everything
            // is already visited cannot level the skill.
            if (skill.increaseProgress(visited)) {
                toastSkillLevelUp(game, skill);
            }
        } else {
            main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_mana) + "</font>");
        }
    }

    /**
     * Mana is deducted first, then the weather is rerolled until it differs from the state before
     * the cast.
     */
    public static void weather(Player player, Skill skill, Game game) {
        RARActivity main = game.getMain();
        if (player.getMana() >= skill.getCost()) {
            player.increaseMana(-skill.getCost());
            WeatherStat weatherStat = player.getIsland().getWeather().getStat();
            // Each reroll is drawn for the player's location type. The loop repeats while the stat
            // equals the starting one, so a draw of the same stat is discarded rather than
            // accepted.
            while (player.getIsland().getWeather().getStat().equals(weatherStat)) {
                player.getIsland().getWeather().changeRandomWeatherStatByLocationType(player.getLocation().getType());
            }
            game.updateMainInfo();
            game.getMain().makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_you_changed_the_weather) + "</font>");
            game.getMain().clearTVOutput();
            Printer.printLocation(game.getMain(), player.getLocation(), player);
            if (skill.increaseProgress(1)) {
                toastSkillLevelUp(game, skill);
            }
            // The info panel is refreshed a second time after progress and any level-up, and
            // options are cleared before being set again so the option list is rebuilt under the
            // new weather.
            game.updateMainInfo();
            game.clearOptions();
            game.setOptions();
        } else {
            main.makeToast("<font color=\"#FFFFFF\">" + main.getString(R.string.text_not_enough_mana) + "</font>");
        }
    }
}
