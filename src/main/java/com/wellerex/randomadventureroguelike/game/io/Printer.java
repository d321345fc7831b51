/*
 * Builds the HTML-coloured text the game shows: status fragments, location descriptions, level-up
 * messages and an ASCII map of the island around the player. Each string wraps its parts in font
 * tags, so every opened tag is closed to keep later text uncoloured. The map path runs
 * getPrintMapSize, which works out a square window, then populateMap, which walks rows top-down,
 * then prepareLine, which runs checkGeneral, checkQuests and checkSea on one reused
 * MapContentEntity before wrapping the cell in brackets. The printing methods push text straight
 * into the activity with addText or makeToast.
 */
package com.wellerex.randomadventureroguelike.game.io;

import android.support.annotation.NonNull;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.android.activity.RARActivity;
import com.wellerex.randomadventureroguelike.game.Game;
import com.wellerex.randomadventureroguelike.game.Island;
import com.wellerex.randomadventureroguelike.game.IslandMap;
import com.wellerex.randomadventureroguelike.game.entities.Pet;
import com.wellerex.randomadventureroguelike.game.entities.Player;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.general.Coordinates;
import com.wellerex.randomadventureroguelike.game.items.Item;
import com.wellerex.randomadventureroguelike.game.location.Location;
import com.wellerex.randomadventureroguelike.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelike.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelike.game.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Printer {

    private static final String TAG = Printer.class.getName();

    /**
     * Picks the symbol for a known location, in priority order: the player's own cell is "@"; an
     * unvisited cell shows an X-spot, a monster if sense danger is active, or fog "#"; a visited
     * cell shows X-spot, portal, safe place, sensed monster, merchant, druid, then the location
     * type's own symbol. Cells not on the map, or already marked "!", are left unchanged.
     */
    private static void checkGeneral(Player player, Location location, IslandMap map, MapContentEntity entity, Coordinates coord) {
        Location al = map.get(coord);

        if ((al != null) && (!entity.getCharacter().equals("!"))) {
            if (coord.equals(location.getCoordinates())) {
                entity.setColor("<font color=\"#00f0f0\">");
                entity.setCharacter("@");
            } else if (!al.isVisited()) {
                if (al.isXSpot()) {
                    entity.setCharacter("X");
                    entity.setColor("<font color=\"#CC6600\">");
                } else if ((player.isSenseDangerActive()) && (al.isMonsterInhabited()) && (al.isMonsterAlive())) {
                    entity.setColor("<font color=\"#ff0000\">");
                    entity.setCharacter("M");
                } else {
                    entity.setCharacter("#");
                    entity.setColor("<font color=\"#333333\">");
                }
            } else if (al.isXSpot()) {
                entity.setCharacter("X");
                entity.setColor("<font color=\"#CC6600\">");
            } else if (al.isPortal()) {
                entity.setCharacter("O");
                entity.setColor("<font color=\"#f000f0\">");
            } else if (al.isSafeLocation()) {
                entity.setColor("<font color=\"#FFD700\">");
                entity.setCharacter("$");
            } else if ((player.isSenseDangerActive()) && (al.isMonsterInhabited()) && (al.isMonsterAlive())) {
                entity.setColor("<font color=\"#ff0000\">");
                entity.setCharacter("M");
            } else if (al.isMerchant()) {
                entity.setColor("<font color=\"#FFD700\">");
                entity.setCharacter("M");
            } else if (al.isDruid()) {
                entity.setColor("<font color=\"#0EFF09\">");
                entity.setCharacter("D");
            } else {
                entity.setColor(al.getType().getColor());
                entity.setCharacter(al.getType().getSymbol());
            }
        }
    }

    /**
     * Marks the cell "!" for the first quest that lies on the player's current island at this
     * coordinate; later quests are not checked.
     */
    private static void checkQuests(Player player, List<Quest> quests, MapContentEntity entity, Coordinates coord) {
        for (Quest q : quests) {
            if (
                    (q.getIslandId().equals(player.getIslandId()))
                            &&
                            (q.getCoordinates().equals(coord))
                    ) {
                entity.setColor("<font color=\"#f0f000\">");
                entity.setCharacter("!");

                break;
            }
        }
    }

    /**
     * Anything at or beyond the island's width or height in either direction is sea; for a width
     * of 10, x = 9 stays land while x = 10 or x = -10 becomes "~". This overrides every earlier
     * marking.
     */
    private static void checkSea(Player player, MapContentEntity entity, int y, int x) {
        if ((y >= player.getIsland().getHeight()) || (y <= -player.getIsland().getHeight()) || (x >= player.getIsland().getWidth()) || (x <= -player.getIsland().getWidth())) {
            entity.setCharacter("~");
            entity.setColor("<font color=\"#6495ED\">");
        }
    }

    public static String getBasicStatusGold(Player player) {
        return player.getGold() + "";
    }

    public static String getBasicStatusHealth(int health) {
        return ColorUtils.getPlayerHealthColor(health) + health + " %</font>";
    }

    public static String getBasicStatusHunger(Player player) {
        RARActivity main = player.getGame().getMain();
        String hungerStatus = main.getString(R.string.text_full);

        // Hunger 1 to 49 gives "not hungry", exactly 100 "starving" and 51 to 99 "hungry"; 0, 50
        // and any other value keep the "full" text set above.
        if ((player.getHunger() < 50) && (player.getHunger() > 0)) {
            hungerStatus = main.getString(R.string.text_not_hungry);
        } else if (player.getHunger() == 100) {
            hungerStatus = main.getString(R.string.text_starving);
        } else if (player.getHunger() > 50) {
            hungerStatus = main.getString(R.string.text_hungry);
        }

        // The numeric part is coloured by hunger level, the surrounding brackets and label stay
        // white.
        return "<font color=\"#FFFFFF\">(</font>" + ColorUtils.getPlayerHungerColor(player) + player.getHunger() + "</font><font color=\"#FFFFFF\">%) " + hungerStatus + "</font>";
    }

    public static String getBasicStatusLevel(Player player) {
        return "<font color=\"#FFFFFF\">" + player.getGame().getMain().getString(R.string.text_level) + ": </font><font color=\"#00f0f0\">" + player.getLevel() + "</font>";
    }

    public static String getBasicStatusMana(Player player) {
        return "<font color=\"#6495ED\">" + "Mana" + "</font><font color=\"#FFFFFF\">: </font><font color=\"#6495ED\">" + player.getMana() + "</font><font color=\"#FFFFFF\">%</font>";
    }

    public static List<String> getPrintMap(Player player) {
        // Uses a radius of 10 with the extra margin, so the map spans 25 columns by 25 rows.
        return getPrintMapSize(player, 10, false);
    }

    /**
     * Joins the rows with no separator, relying on the "<br/>" each row but the last already
     * carries.
     */
    public static String getPrintMapAsString(Player player) {
        player.getMap().getMap();

        return StringUtils.join(getPrintMap(player), "");
    }

    public static List<String> getPrintMapSize(Player player, int wid, boolean direct) {
        ArrayList<String> ret = new ArrayList<String>();

        List<String> x1List = new ArrayList<String>();
        List<String> y1List = new ArrayList<String>();

        List<Quest> quests = player.getQuests();
        Location location = player.getLocation();

        IslandMap m = player.getIsland().getIslandMap();

        for (Coordinates c : m.getCoordinates()) {
            int x = c.getX();
            int y = c.getY();

            if (!x1List.contains(x)) {
                x1List.add(String.valueOf(x));
            }
            if (!y1List.contains(y)) {
                y1List.add(String.valueOf(y));
            }
        }

        Integer x1, x2;
        Integer y1, y2;

        // Direct mode uses exactly wid cells on each side of the player; otherwise two more are
        // added. For example, x = 3 and wid = 10 give columns -7..13 directly, or -9..15
        // otherwise.
        if (direct) {
            x1 = (location.getCoordinates().getX() - wid);
            x2 = (location.getCoordinates().getX() + wid);

            y1 = (location.getCoordinates().getY() - wid);
            y2 = (location.getCoordinates().getY() + wid);
        } else {
            x1 = (location.getCoordinates().getX() - wid - 2);
            x2 = (location.getCoordinates().getX() + wid + 2);

            y1 = (location.getCoordinates().getY() - wid - 2);
            y2 = (location.getCoordinates().getY() + wid + 2);
        }

        // A single entity is reused for every cell; prepareLine resets it before each use, so no
        // marking leaks between cells.
        MapContentEntity mapContentEntity = new MapContentEntity();
        String mapLine = "";
        populateMap(player, ret, quests, location, x1, y1, x2, y2, mapLine, m, mapContentEntity);

        return ret;
    }

    /**
     * Shows four completed/total counters, for bosses, quests, merchants and druids, each in its
     * own colour with a white colon and slash, such as "1/3"; three non-breaking spaces separate
     * them, with none after the last.
     */
    public static String getQuestsAndAllAsString(RARActivity mainActivity, Island island) {
        String quests;

        final int totalQuests = island.getTotalQuests(),
                totalMerchants = island.getTotalMerchants(),
                totalDruids = island.getTotalDruids(),
                totalBoss = island.getTotalBoss(),
                completedBoss = island.getCompletedBoss(),
                completedQuests = island.getCompletedQuests(),
                completedMerchants = island.getCompletedMerchants(),
                completedDruids = island.getCompletedDruids();

        quests =
                "<font color=\"#ff0000\">"
                        + mainActivity.getString(R.string.text_initial_boss)
                        + "</font><font color=\"#FFFFFF\">: "
                        + "</font><font color=\"#ff0000\">"
                        + completedBoss
                        + "</font>"
                        + "<font color=\"#FFFFFF\">"
                        + "/"
                        + "</font>"
                        + "<font color=\"#ff0000\">"
                        + totalBoss
                        + "</font>"
                        + "&nbsp;&nbsp;&nbsp;";

        quests += "<font color=\"#9F47BD\">"
                +
                mainActivity.getString(
                        R.string.text_initial_quest)
                + "</font><font color=\"#FFFFFF\">: "
                + "</font><font color=\"#9F47BD\">"
                + completedQuests
                + "</font>"
                + "<font color=\"#FFFFFF\">"
                + "/"
                + "</font>"
                + "<font color=\"#9F47BD\">"
                + totalQuests
                + "</font>"
                + "&nbsp;&nbsp;&nbsp;";

        quests += "<font color=\"#FFD700\">"
                +
                mainActivity.getString(
                        R.string.text_initial_merchant)
                + "</font><font color=\"#FFFFFF\">: "
                + "</font><font color=\"#FFD700\">"
                + completedMerchants
                + "</font>"
                + "<font color=\"#FFFFFF\">"
                + "/"
                + "</font>"
                + "<font color=\"#FFD700\">"
                + totalMerchants
                + "</font>"
                + "&nbsp;&nbsp;&nbsp;";

        quests += "<font color=\"#0EFF09\">"
                +
                mainActivity.getString(
                        R.string.text_initial_druid)
                + "</font><font color=\"#FFFFFF\">: "
                + "</font><font color=\"#0EFF09\">"
                + completedDruids
                + "</font>"
                + "<font color=\"#FFFFFF\">"
                + "/"
                + "</font>"
                + "<font color=\"#0EFF09\">"
                + totalDruids
                + "</font>";

        return quests;
    }

    /**
     * Rows run from y2 down to y1, so larger y is printed at the top, and columns from x1 to x2;
     * mapLine carries the row being built and is cleared after each row is stored.
     */
    private static void populateMap(Player player, List<String> ret, List<Quest> quests, Location location, Integer x1, Integer y1, Integer x2, Integer y2, String mapLine, IslandMap m, MapContentEntity mapContentEntity) {
        for (Integer y = y2; y >= y1; y--) {
            for (Integer x = x1; x <= x2; x++) {
                mapLine = prepareLine(player, quests, location, mapLine, m, mapContentEntity, y, x);
            }

            // Every row except the bottom one ends with a line break, so joining the list gives no
            // trailing break.
            if (y > y1) {
                ret.add(mapLine + "<br/>");
            } else {
                ret.add(mapLine);
            }

            mapLine = "";
        }
    }

    @NonNull
    private static String prepareLine(Player player, List<Quest> quests, Location location, String mapLine, IslandMap m, MapContentEntity mapContentEntity, int y, int x) {
        String color;
        Location al;
        // Reset to fog so a cell not on the map, and not sea or quest, prints as a dark "#".
        mapContentEntity.setCharacter("#");
        mapContentEntity.setColor("<font color=\"#333333\">");

        Coordinates coordinates = new Coordinates(x, y);

        // Order matters: quest markers overwrite the location symbol, and the sea check overwrites
        // both.
        checkGeneral(player, location, m, mapContentEntity, coordinates);
        checkQuests(player, quests, mapContentEntity, coordinates);
        checkSea(player, mapContentEntity, y, x);

        al = m.get(new Coordinates(x, y));

        // The bracket colour is separate from the symbol colour: dark for unknown or unvisited
        // cells, grey for visited, dark red for a visited cell with a live monster, and, on the
        // player's own cell, bright red with a live monster or light grey without.
        color = "<font color=\"#333333\">";
        if (al != null) {
            if (al.isVisited()) {
                color = "<font color=\"#999999\">";

                if (al.isMonsterAlive()) {
                    color = "<font color=\"#660000\">";
                }

                // Compares by reference, so it matches only when the map returns the very object
                // the player stands on.
                if (location == al) {
                    if (al.isMonsterAlive()) {
                        color = "<font color=\"#ff0000\">";
                    } else {
                        color = "<font color=\"#CCCCCC\">";
                    }
                }
            }
        }

        // Each cell is three characters wide: coloured brackets around the coloured symbol, such
        // as "[@]".
        mapLine += color + "[</font>";
        mapLine += mapContentEntity.getColor() + mapContentEntity.getCharacter() + "</font>";
        mapLine += color + "]</font>";
        return mapLine;
    }

    public static void printLevelUp(Game game, Pet pet) {
        game.getMain().addText(pet.getName() + "<font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_levels_up_to_level) + " </font><font color=\"#f0f000\">" + pet.getLevel() + "</font><font color=\"#FFFFFF\">!</font>");
    }

    public static void printLevelUp(Game game, Player player) {
        game.getMain().addText("<font color=\"#FFFFFF\">" + player.getGame().getMain().getString(R.string.text_you_level_up_to_level) + " </font><font color=\"#f0f000\">" + player.getLevel() + "</font><font color=\"#FFFFFF\">!</font>");
    }

    public static void printLocation(GameActivity gameActivity, Location l, Player player) {
        // Caves get a darkness line in place of the island's weather text.
        if (!l.getType().equals(LocationType.CAVE)) {
            gameActivity.addText(player.getIsland().getWeather().getText(gameActivity) + "<br/>");
        } else {
            gameActivity.addText(gameActivity.getString(R.string.text_this_place_is_dark) + "<br/>");
        }

        // Fog or a cave hide the location unless a torch is lit
        if (
                (!player.getIsland().getWeather().getStat().equals(WeatherStat.FOGGY) && !l.getType().equals(LocationType.CAVE))
                        ||
                        ((player.getIsland().getWeather().getStat().equals(WeatherStat.FOGGY) || l.getType().equals(LocationType.CAVE)) && player.isTorchActive())
                ) {
            // Only reached in clear, non-cave places, or in fog or a cave while a torch is active.
            printLocationThings(gameActivity, l);
        } else {
            gameActivity.addText("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_cant_see_anything) + "</font>");
        }
    }

    /**
     * Appends one line per feature in a fixed order: inn, bar, craftshop, each non-null location
     * content printing itself, permanent items, transient items, stash, then the active pet with
     * its level.
     */
    private static void printLocationThings(GameActivity gameActivity, Location l) {
        Player player = gameActivity.getGame().getPlayer();

        if (l.isInn()) {
            gameActivity.addText("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_theres_an) + " </font><font color=\"#2A93FF\">" + gameActivity.getString(R.string.text_inn) + " </font><font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
        }
        if (l.isBar()) {
            gameActivity.addText("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_theres_a) + " </font><font color=\"#51C532\">" + gameActivity.getString(R.string.text_bar) + " </font><font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
        }
        if (l.isCraftshop()) {
            gameActivity.addText("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_theres_a) + " </font><font color=\"#17b282\">" + gameActivity.getString(R.string.text_craftshop) + "</font><font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
        }
        for (LocationContent locationContent : l.getLocationContents()) {
            if (locationContent != null) {
                locationContent.print(gameActivity);
            }
        }
        if (!l.getItems().isEmpty()) {
            for (Item item : l.getItems()) {
                // The article "a" or "an" is chosen from the item's plain name, while the shown
                // name comes from the item's own coloured toString.
                gameActivity.addText("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_theres) + com.wellerex.randomadventureroguelike.game.utils.StringUtils.getAOrAn(item.getNormalName()) + "</font>" + item.toString(gameActivity) + "<font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
            }
        }
        if (!l.getTransientItems().isEmpty()) {
            for (Item item : l.getTransientItems()) {
                gameActivity.addText("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_theres) + com.wellerex.randomadventureroguelike.game.utils.StringUtils.getAOrAn(item.getNormalName()) + "</font>" + item.toString(gameActivity) + "<font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_here) + "</font><font color=\"#FFFFFF\">.</font>");
            }
        }
        if (l.isStash()) {
            gameActivity.addText("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_your_capitalized) + " </font><font color=\"#CC6600\">" + gameActivity.getString(R.string.text_stash) + "</font><font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_is_here) + "</font><font color=\"#FFFFFF\">.</font>");
        }
        if (player.getActivePet() != null) {
            gameActivity.addText("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_your_capitalized) + " </font><font color=\"#00f0f0\">" + player.getActivePet().getName() + "</font><font color=\"#FFFFFF\"> [</font><font color=\"#00ff00\">" + player.getActivePet().getLevel() + "</font><font color=\"#FFFFFF\">]</font><font color=\"#FFFFFF\"> " + gameActivity.getString(R.string.text_is_here) + "</font><font color=\"#FFFFFF\">.</font>");
        }
    }

    public static void printRest(Game game, Player player) {
        game.getMain().addText(player.getName() + " <font color=\"#FFFFFF\">" + player.getGame().getMain().getString(R.string.text_rested_inn) + "</font>");
    }

    /**
     * Builds one toast: the new level, then, only when hasNewMaxEnergy is set, the pet's current
     * max energy, then the health argument shown after the attack-increase text.
     */
    public static void promptPetLevelUp(Game game, Pet pet, boolean hasNewMaxEnergy, int newMaxEnergy, int health) {
        String toast = "";

        toast += "<font color=\"#00f0f0\">" + pet.getName() + "</font><font color=\"#FFFFFF\"> " + game.getMain().getString(R.string.text_levels_up_to_level) + " </font><font color=\"#00f0f0\">" + pet.getLevel() + "</font><font color=\"#FFFFFF\">!</font>";

        if (hasNewMaxEnergy) {
            toast += " <font color=\"#FFFFFF\">"
                    + game.getMain().getString(R.string.text_pet_max_energy_increased_to)
                    + "</font> <font color=\"#00f0f0\">"
                    + pet.getMaxEnergy()
                    + "</font><font color=\"#FFFFFF\">!</font>";
        }

        toast += " <font color=\"#FFFFFF\">"
                + game.getMain().getString(R.string.text_pet_attack_increased)
                + " </font><font color=\"#ff1a1a\">"
                + health
                + "</font><font color=\"#FFFFFF\">!</font>";

        game.getMain().makeToast(toast);
    }

}
