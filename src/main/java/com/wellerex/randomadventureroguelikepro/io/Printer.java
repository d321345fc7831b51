/*
 * Renders game state as HTML-like text made of font color tags: a character grid of the island
 * around the player, short status fragments for gold, health, hunger, level and mana, and location
 * descriptions and level-up messages sent to the activity through addText or makeToast. The map
 * path goes from getPrintMap or getPrintMapSize, which fix a square window around the player, into
 * populateMap, which walks the rows top to bottom and calls prepareLine for each cell. prepareLine
 * resets one shared MapContentEntity and then runs checkGeneral, checkQuests and checkSea in that
 * order, so a later check overwrites the symbol and color set by an earlier one. All methods are
 * static and keep no state between calls.
 */
package com.wellerex.randomadventureroguelikepro.io;

import android.support.annotation.NonNull;
import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.android.activity.RARActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationType;
import com.wellerex.randomadventureroguelikepro.enums.WeatherStat;
import com.wellerex.randomadventureroguelikepro.game.Game;
import com.wellerex.randomadventureroguelikepro.game.IslandMap;
import com.wellerex.randomadventureroguelikepro.game.entities.Pet;
import com.wellerex.randomadventureroguelikepro.game.entities.Player;
import com.wellerex.randomadventureroguelikepro.game.items.Item;
import com.wellerex.randomadventureroguelikepro.game.location.Location;
import com.wellerex.randomadventureroguelikepro.game.location.content.LocationContent;
import com.wellerex.randomadventureroguelikepro.game.location.content.impl.Quest;
import com.wellerex.randomadventureroguelikepro.general.Coordinates;
import com.wellerex.randomadventureroguelikepro.utils.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Printer {
    private static final String TAG = Printer.class.getName();

    /**
     * Picks the symbol and color for a cell from the island's location at these coordinates; when
     * there is no location, the default set by prepareLine stays, so unknown cells and unvisited
     * ones look alike as dark '#'. The player's cell takes priority over every other marking this
     * method can set.
     */
    private static void checkGeneral(Player player, Location playerLocation, IslandMap islandMap, MapContentEntity mapContentEntity, Coordinates coordinates) {
        Location location = islandMap.get(coordinates);
        if (location != null && !mapContentEntity.getCharacter().equals("!")) {
            if (coordinates.equals(playerLocation.getCoordinates())) {
                mapContentEntity.setColor("<font color=\"#00f0f0\">");
                mapContentEntity.setCharacter("@");
            } else if (!location.isVisited()) {
                if (location.isXSpot()) {
                    mapContentEntity.setCharacter("X");
                    mapContentEntity.setColor("<font color=\"#CC6600\">");
                } else {
                    mapContentEntity.setCharacter("#");
                    mapContentEntity.setColor("<font color=\"#333333\">");
                }
            } else {
                // For visited cells the first matching branch wins, so an X spot beats a portal,
                // and a portal beats a safe location.
                if (location.isXSpot()) {
                    mapContentEntity.setCharacter("X");
                    mapContentEntity.setColor("<font color=\"#CC6600\">");
                } else if (location.isPortal()) {
                    mapContentEntity.setCharacter("O");
                    mapContentEntity.setColor("<font color=\"#f000f0\">");
                } else if (location.isSafeLocation()) {
                    mapContentEntity.setColor("<font color=\"#FFD700\">");
                    mapContentEntity.setCharacter("$");
                } else if (player.isSenseDangerActive() && location.isMonsterInhabited() && location.isMonsterAlive()) {
                    mapContentEntity.setColor("<font color=\"#ff0000\">");
                    mapContentEntity.setCharacter("M");
                } else if (location.isMerchant()) {
                    mapContentEntity.setColor("<font color=\"#FFD700\">");
                    mapContentEntity.setCharacter("M");
                } else if (location.isDruid()) {
                    mapContentEntity.setColor("<font color=\"#0EFF09\">");
                    mapContentEntity.setCharacter("D");
                } else {
                    // Fallback: the location type supplies both the color markup and the symbol.
                    mapContentEntity.setColor(location.getType().getColor());
                    String symbol = location.getType().getSymbol();
                    mapContentEntity.setCharacter(symbol);
                }
            }
        }
    }

    /**
     * Marks the cell with a yellow '!' when a quest of the player lies on the player's current
     * island at these coordinates; quests on other islands are ignored even when their coordinates
     * match.
     */
    private static void checkQuests(Player player, List<Quest> quests, MapContentEntity mapContentEntity, Coordinates coordinates) {
        for (Quest quest : quests) {
            if (quest.getIslandId() == player.getIslandId() && quest.getCoordinates().equals(coordinates)) {
                mapContentEntity.setColor("<font color=\"#f0f000\">");
                mapContentEntity.setCharacter("!");
                // The first match is enough, since further matches would set the same marking.
                break;
            }
        }
    }

    /**
     * Paints sea '~' on cells at or beyond the island's bounds measured from zero in both
     * directions: with width 20, x from -19 to 19 is inside and x = 20 or x = -20 is sea, and
     * height works the same for y. It runs last in prepareLine, so it covers any symbol set before
     * it, the player's '@' included.
     */
    private static void checkSea(Player player, MapContentEntity mapContentEntity, int y, int x) {
        if (y >= player.getIsland().getHeight() || y <= -player.getIsland().getHeight() ||
                x >= player.getIsland().getWidth() || x <= -player.getIsland().getWidth()) {
            mapContentEntity.setCharacter("~");
            mapContentEntity.setColor("<font color=\"#6495ED\">");
        }
    }

    /**
     * Gold amount in yellow inside a single font tag.
     */
    public static String getBasicStatusGold(Player player) {
        String aux = "<font color=\"#f0f000\">";
        aux += player.getGold() + "</font>";
        return aux;
    }

    /**
     * The color tag comes from ColorUtils based on the value; for example, 75 yields that tag
     * followed by '75 %' and a closing tag.
     */
    public static String getBasicStatusHealth(int playerHP) {
        return ColorUtils.getPlayerHealthColor(playerHP) + playerHP + " %</font>";
    }

    /**
     * Chooses a hunger word from the value and renders it as '(NN%) word', with the number colored
     * by ColorUtils and the brackets and word in white.
     */
    public static String getBasicStatusHunger(Player player) {
        String aux;
        RARActivity mainActivity = player.getGame().getMain();
        String text = mainActivity.getString(R.string.text_full);

        // Traced: 30 gives not hungry, 70 gives hungry, 100 gives starving; 0 and exactly 50 match
        // no branch and keep the full text, as does any negative value, while anything above 100
        // counts as hungry.
        if (player.getHunger() < 50 && player.getHunger() > 0) {
            text = mainActivity.getString(R.string.text_not_hungry);
        } else if (player.getHunger() == 100) {
            text = mainActivity.getString(R.string.text_starving);
        } else if (player.getHunger() > 50) {
            text = mainActivity.getString(R.string.text_hungry);
        }

        aux = "<font color=\"#FFFFFF\">" + "(" + "</font>";
        aux += ColorUtils.getPlayerHungerColor(player) + player.getHunger() + "</font>";
        aux += "<font color=\"#FFFFFF\">" + "%" + ")" + " " + text + "</font>";

        return aux;
    }

    /**
     * Localized level label in white, followed by the level number in cyan.
     */
    public static String getBasicStatusLevel(Player player) {
        String aux;
        RARActivity mainActivity = player.getGame().getMain();
        aux = "<font color=\"#FFFFFF\">" + mainActivity.getString(R.string.text_level) + ": </font>";
        aux += "<font color=\"#00f0f0\">" + player.getLevel() + "</font>";
        return aux;
    }

    /**
     * Renders 'Mana: NN%' with the label and number in blue and the colon and percent sign in
     * white.
     */
    public static String getBasicStatusMana(Player player) {
        String aux = "";

        aux += "<font color=\"#6495ED\">" + "Mana" + "</font>";
        aux += "<font color=\"#FFFFFF\">" + ": " + "</font>";
        aux += "<font color=\"#6495ED\">" + player.getMana() + "</font>";
        aux += "<font color=\"#FFFFFF\">" + "%" + "</font>";

        return aux;
    }

    /**
     * Default map view: diameter 10 without coordinates, which adds the two-cell margin and gives
     * a 25 by 25 grid centered on the player.
     */
    public static List<String> getPrintMap(Player player) {
        return getPrintMapSize(player, 10, false);
    }

    /**
     * Rows are joined with no separator because every row except the last already ends with
     * '<br/>'.
     */
    public static String getPrintMapAsString(Player player) {
        player.getMap().getMap();
        String aux = "";
        List<String> list = getPrintMap(player);
        aux = StringUtils.join(list, "");
        return aux;
    }

    /**
     * Returns one HTML string per map row, top row first. The window reaches diameter cells to
     * each side of the player when hasCoords is true, and diameter plus 2 otherwise; for a player
     * at (3, -1) with diameter 10 and hasCoords false, x spans -9 to 15 and y spans -13 to 11.
     */
    public static List<String> getPrintMapSize(Player player, int diameter, boolean hasCoords) {
        List<String> list = new ArrayList<>();
        String line = "";
        List<String> xs = new ArrayList<>();
        List<String> ys = new ArrayList<>();
        List<Quest> quests = player.getQuests();
        Location playerLocation = player.getLocation();
        IslandMap islandMap = player.getIsland().getIslandMap();
        for (Coordinates coordinates : islandMap.getCoordinates()) {
            int x = coordinates.getX();
            int y = coordinates.getY();
            if (!xs.contains(x)) {
                xs.add(String.valueOf(x));
            }
            if (!ys.contains(y)) {
                ys.add(String.valueOf(y));
            }
        }

        // One entity is reused for every cell; prepareLine resets it before each cell so that no
        // symbol carries over from the previous one.
        MapContentEntity mapContentEntity = new MapContentEntity();

        Integer startX;
        Integer endX;
        Integer startY;
        Integer endY;

        if (hasCoords) {
            startX = playerLocation.getCoordinates().getX() - diameter;
            endX = playerLocation.getCoordinates().getX() + diameter;
            startY = playerLocation.getCoordinates().getY() - diameter;
            endY = playerLocation.getCoordinates().getY() + diameter;
        } else {
            startX = playerLocation.getCoordinates().getX() - diameter - 2;
            endX = playerLocation.getCoordinates().getX() + diameter + 2;
            startY = playerLocation.getCoordinates().getY() - diameter - 2;
            endY = playerLocation.getCoordinates().getY() + diameter + 2;
        }

        populateMap(player, list, quests, playerLocation, startX, startY, endX, endY, line, islandMap, mapContentEntity);

        return list;
    }

    /**
     * Walks y from endY down to startY so that larger y appears at the top, and x from startX up
     * to endX within each row; both bounds are inclusive.
     */
    private static void populateMap(Player player, List<String> list, List<Quest> quests, Location playerLocation, Integer startX, Integer startY, Integer endX, Integer endY,
                                    String line, IslandMap islandMap, MapContentEntity mapContentEntity) {
        for (int y = endY; y >= startY; y--) {
            for (int x = startX; x <= endX; x++) {
                line = prepareLine(player, quests, playerLocation, line, islandMap, mapContentEntity, y, x);
            }
            // Only the bottom row leaves out the '<br/>' break, so the joined map has no trailing
            // line break.
            if (y > startY) {
                list.add(line + "<br/>");
            } else {
                list.add(line);
            }
            // Resets the row text; the first row starts from the line argument, which
            // getPrintMapSize passes in empty.
            line = "";
        }
    }

    /**
     * Appends one cell to line and returns the longer row. Each cell is the color tag, the symbol
     * and a closing font tag, with a space on either side, so neighbouring symbols end up two
     * spaces apart.
     */
    @NonNull
    private static String prepareLine(Player player, List<Quest> quests, Location playerLocation, String line, IslandMap islandMap, MapContentEntity mapContentEntity, int y, int x) {
        // Default for every cell is a dark '#', which stays when none of the checks below applies.
        mapContentEntity.setCharacter("#");
        mapContentEntity.setColor("<font color=\"#333333\">");

        Coordinates temp = new Coordinates(x, y);

        // Order matters: a quest '!' overrides the general symbol, and sea overrides both.
        checkGeneral(player, playerLocation, islandMap, mapContentEntity, temp);
        checkQuests(player, quests, mapContentEntity, temp);
        checkSea(player, mapContentEntity, y, x);

        line += " " + mapContentEntity.getColor() + mapContentEntity.getCharacter() + "</font>" + " ";
        return line;
    }

    /**
     * Pet level-up line: the pet name without styling, the localized text, the new level in
     * yellow, then '!', appended to the activity's text output.
     */
    public static void printLevelUp(Game game, Pet petActive) {
        String text = "" + petActive.getName() + "<font color=\"#FFFFFF\">" + " " + game.getMain().getString(R.string.text_levels_up_to_level) + " " + "</font>" +
                "<font color=\"#f0f000\">" + petActive.getLevel() + "</font>" +
                "<font color=\"#FFFFFF\">!" + "</font>";

        game.getMain().addText(text);
    }

    /**
     * Player level-up line with the same layout as the pet version but without a name.
     */
    public static void printLevelUp(Game game, Player player) {
        String text = "<font color=\"#FFFFFF\">" + player.getGame().getMain().getString(R.string.text_you_level_up_to_level) + " " + "</font>" +
                "<font color=\"#f0f000\">" + player.getLevel() + "</font>" +
                "<font color=\"#FFFFFF\">!" + "</font>";
        game.getMain().addText(text);
    }

    /**
     * Writes one line about the surroundings, then either the location's contents or a message
     * that nothing can be seen.
     */
    public static void printLocation(GameActivity gameActivity, Location playerLocation, Player player) {

        // In a cave the darkness notice replaces the weather text whether or not a torch is lit.
        if (playerLocation.getType().equals(LocationType.CAVE)) {
            gameActivity.addText(gameActivity.getString(R.string.text_this_place_is_dark) + "<br/>");
        } else {
            gameActivity.addText(player.getIsland().getWeather().getText(gameActivity) + "<br/>");
        }
        // Fog and caves hide the surroundings unless a torch is lit
        if ((!player.getIsland().getWeather().getStat().equals(WeatherStat.FOGGY) && !playerLocation.getType().equals(LocationType.CAVE)) ||
                ((player.getIsland().getWeather().getStat().equals(WeatherStat.FOGGY) || playerLocation.getType().equals(LocationType.CAVE)) && player.isTorchActive())) {
            printLocationThings(gameActivity, playerLocation);
        } else {
            gameActivity.addText("<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_cant_see_anything) + "</font>");
        }

    }

    /**
     * Output order is fixed: inn, bar, craftshop, each location content printing itself, ordinary
     * items, transient items, stash, then the active pet; each entry is a separate addText call.
     */
    private static void printLocationThings(GameActivity gameActivity, Location playerLocation) {
        Player player = gameActivity.getGame().getPlayer();
        if (playerLocation.isInn()) {
            gameActivity.addText(
                    "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_theres_an) + " </font>" +
                            "<font color=\"#2A93FF\">" + gameActivity.getString(R.string.text_inn) + " </font>" +
                            "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_here) + "</font>" +
                            "<font color=\"#FFFFFF\">." + "</font>"
            );
        }
        if (playerLocation.isBar()) {
            gameActivity.addText(
                    "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_theres_a) + " </font>" +
                            "<font color=\"#51C532\">" + gameActivity.getString(R.string.text_bar) + " </font>" +
                            "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_here) + "</font>" +
                            "<font color=\"#FFFFFF\">." + "</font>"
            );
        }
        if (playerLocation.isCraftshop()) {
            gameActivity.addText(
                    "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_theres_a) + " </font>" +
                            "<font color=\"#17b282\">" + gameActivity.getString(R.string.text_craftshop) + "</font>" +
                            "<font color=\"#FFFFFF\">" + " " + gameActivity.getString(R.string.text_here) + "</font>" +
                            "<font color=\"#FFFFFF\">." + "</font>"
            );
        }
        for (LocationContent locationContent : playerLocation.getLocationContents()) {
            if (locationContent != null) {
                locationContent.print(gameActivity);
            } else {
                // A null entry in the contents list is logged and skipped, so the remaining
                // entries still print.
                Log.i(TAG, ">>>> locationContent is null!");
            }
        }
        // The project's StringUtils is written fully qualified because the imported Apache Commons
        // StringUtils has the same simple name; getAOrAn supplies the article for the item's name.
        if (!playerLocation.getItems().isEmpty()) {
            for (Item item : playerLocation.getItems()) {
                gameActivity.addText(
                        "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_theres) + com.wellerex.randomadventureroguelikepro.utils.StringUtils.getAOrAn(item.getNormalName()) + "</font>" +
                                item.toString(gameActivity) +
                                "<font color=\"#FFFFFF\">" + " " + gameActivity.getString(R.string.text_here) + "</font>" +
                                "<font color=\"#FFFFFF\">." + "</font>"
                );
            }
        }
        // Transient items are listed after the ordinary ones, in the same sentence format.
        if (!playerLocation.getTransientItems().isEmpty()){
            for (Item item : playerLocation.getTransientItems()) {
                gameActivity.addText(
                        "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_theres) + com.wellerex.randomadventureroguelikepro.utils.StringUtils.getAOrAn(item.getNormalName()) + "</font>" +
                                item.toString(gameActivity) +
                                "<font color=\"#FFFFFF\">" + " " + gameActivity.getString(R.string.text_here) + "</font>" +
                                "<font color=\"#FFFFFF\">." + "</font>"
                );
            }
        }
        if (playerLocation.isStash()) {
            gameActivity.addText(
                    "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_your_capitalized) + " </font>" +
                            "<font color=\"#CC6600\">" + gameActivity.getString(R.string.text_stash) + "</font>" +
                            "<font color=\"#FFFFFF\">" + " " + gameActivity.getString(R.string.text_is_here) + "</font>" +
                            "<font color=\"#FFFFFF\">." + "</font>"
            );
        }
        // The active pet appears with its level in brackets, for example name [3].
        if (player.getActivePet() != null) {
            gameActivity.addText(
                    "<font color=\"#FFFFFF\">" + gameActivity.getString(R.string.text_your_capitalized) + " </font>" +
                            "<font color=\"#00f0f0\">" + player.getActivePet().getName() + "</font>" +
                            "<font color=\"#FFFFFF\">" + " [" + "</font>" +
                            "<font color=\"#00ff00\">" + player.getActivePet().getLevel() + "</font>" +
                            "<font color=\"#FFFFFF\">" + "]" + "</font>" +
                            "<font color=\"#FFFFFF\">" + " " + gameActivity.getString(R.string.text_is_here) + "</font>" +
                            "<font color=\"#FFFFFF\">." + "</font>"
            );
        }
    }

    /**
     * Player name, then the localized rested-at-the-inn text in white.
     */
    public static void printRest(Game game, Player player) {
        game.getMain().addText(player.getName() + " <font color=\"#FFFFFF\">" + player.getGame().getMain().getString(R.string.text_rested_inn) + "</font>");
    }

    /**
     * Builds a pet level-up message and shows it as a toast rather than in the text log. The max
     * energy sentence appears only when hitsNeeded is true; the attack sentence always appears,
     * with attackUp in red.
     */
    public static void promptPetLevelUp(Game game, Pet petActive, boolean hitsNeeded, int diff, int attackUp) {
        final RARActivity mainActivity = game.getMain();
        final String CAPTION_LEVEL_UP_TO = mainActivity.getString(R.string.text_levels_up_to_level);
        final String CAPTION_PET_MAX_ENERGY_INCREASED = mainActivity.getString(R.string.text_pet_max_energy_increased_to);
        final String CAPTION_PET_ATTACK_INCREASED = mainActivity.getString(R.string.text_pet_attack_increased);

        String text = "" +
                "" + "<font color=\"#00f0f0\">" + petActive.getName() + "</font>" +
                "<font color=\"#FFFFFF\">" + " " + CAPTION_LEVEL_UP_TO + " " + "</font>" +
                "<font color=\"#00f0f0\">" + petActive.getLevel() + "</font>" +
                "<font color=\"#FFFFFF\">!" + "</font>";

        if (hitsNeeded) {
            text +=
                    " " + "<font color=\"#FFFFFF\">"  + CAPTION_PET_MAX_ENERGY_INCREASED + "</font>" +
                            " " + "<font color=\"#00f0f0\">" + petActive.getMaxEnergy() + "</font>" +
                            "<font color=\"#FFFFFF\">!" + "</font>";
        }

        text += " " + "<font color=\"#FFFFFF\">" + CAPTION_PET_ATTACK_INCREASED + " " + "</font>" +
                "<font color=\"#ff1a1a\">" + attackUp + "</font>" +
                "<font color=\"#FFFFFF\">!" + "</font>";

        game.getMain().makeToast(text);
    }

}
