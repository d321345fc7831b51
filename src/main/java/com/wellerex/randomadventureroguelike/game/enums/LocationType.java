/*
 * Defines every kind of map location, with an identifier, a label resource, an HTML color tag, a
 * one-character map symbol and a safe flag. Static helpers pick random types from fixed subsets.
 * Some draw uniformly from the full value list and reject until the result falls in a subset;
 * others index a small local array or switch on a value from RandomUtils. All randomness comes
 * from one shared Random, Math.random or RandomUtils.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public enum LocationType implements Serializable {

    /**
     * Symbols repeat across constants. F marks FOREST, FARM, FISHERMANS_COTTAGE and
     * FURRIERS_COTTAGE, and $ marks VILLAGE, CITY and TOWN, so a symbol alone cannot identify a
     * type.
     */
    FOREST("Forest", R.string.text_locationtype_forest, "<font color=\"#228B22\">", "F", false),
    DESERT("Desert", R.string.text_locationtype_desert, "<font color=\"#C8B7A3\">", "D", false),
    MESA("Mesa", R.string.text_locationtype_mesa, "<font color=\"#8C271E\">", "M", false),
    PLAIN("Plain", R.string.text_locationtype_plain, "<font color=\"#84BE6A\">", "P", false),
    VALLEY("Valley", R.string.text_locationtype_valley, "<font color=\"#228B22\">", "V", false),
    TUNDRA("Tundra", R.string.text_locationtype_tundra, "<font color=\"#74BBFB\">", "T", false),
    SWAMP("Swamp", R.string.text_locationtype_swamp, "<font color=\"#e724f4\">", "S", false),
    MOUNTAIN("Mountain", R.string.text_locationtype_mountain, "<font color=\"#97694F\">", "M", false),
    VOLCANO("Volcano", R.string.text_locationtype_volcano, "<font color=\"#ff0000\">", "V", false),

    FARM("Farm", R.string.text_locationtype_farm, "<font color=\"#f0f000\">", "F", true),
    VILLAGE("Village", R.string.text_locationtype_village, "<font color=\"#BBBBBB\">", "$", true),
    CITY("City", R.string.text_locationtype_city, "<font color=\"#CCCCCC\">", "$", true),
    TOWN("Town", R.string.text_locationtype_town, "<font color=\"#AAAAAA\">", "$", true),

    CEMETERY("Cemetery", R.string.text_locationtype_cemetery, "<font color=\"#f102f1\">", "C", false),
    CAVE("Cave", R.string.text_locationtype_cave, "<font color=\"#87421F\">", "C", false),
    BEACH("Beach", R.string.text_locationtype_beach, "<font color=\"#38B0DE\">", "B", false),

    NEST("Nest", R.string.text_locationtype_nest, "<font color=\"#97694F\">", "N", false),
    MAGIC_WELL("MagicWell", R.string.text_locationtype_magicwell, "<font color=\"#00f0f0\">", "W", true),
    CRATER("Crater", R.string.text_locationtype_crater, "<font color=\"#97694F\">", "C", false),
    TEMPLE("Temple", R.string.text_locationtype_temple, "<font color=\"#FFD700\">", "T", false),

    FISHERMANS_COTTAGE("FishermansCottage", R.string.text_locationtype_fishermanscottage, "<font color=\"#5085EF\">", "F", true),
    MINE("Mine", R.string.text_locationtype_mine, "<font color=\"#87421F\">", "M", true),
    FURRIERS_COTTAGE("FurriersCottage", R.string.text_locationtype_furrierscottage, "<font color=\"#FFDCB2\">", "F", true),
    SAWMILL("Sawmill", R.string.text_locationtype_sawmill, "<font color=\"#98795F\">", "S", true),
    TREASURE_HUNTER_COTTAGE("TreasureHuntersCottage", R.string.text_locationtype_treasurehunterscottage, "<font color=\"#0EBFE9\">", "T", true);


    /**
     * The accepted set for randomBasicLocationType: 7 of the 25 constants.
     */
    public static final LocationType[] MAIN_ISLAND_LOCATION_TYPES = {FOREST, DESERT, MESA, PLAIN, VALLEY, TUNDRA, SWAMP};


    /**
     * Declaration-ordered list of all 25 constants, used as the pool for uniform draws. SIZE is
     * its length.
     */
    private static final List<LocationType> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    /**
     * Maps 1 to TOWN, 2 to CITY and 3 to VILLAGE. Any other value from getRandomThree also yields
     * VILLAGE, so the method never returns null.
     */
    public static LocationType getRandomSafeLocationType() {
        int random = RandomUtils.getRandomThree();
        LocationType locationType;
        switch (random) {
            case 1:
                locationType = LocationType.TOWN;
                break;
            case 2:
                locationType = LocationType.CITY;
                break;
            case 3:
                locationType = LocationType.VILLAGE;
                break;
            default:
                locationType = LocationType.VILLAGE;
        }
        return locationType;
    }

    /**
     * Rejection sampling over all 25 constants. A draw is kept with chance 7/25, about 3.6 draws
     * on average. A new list view of the array is built for every test. The null check makes the
     * loop run at least once.
     */
    public static LocationType randomBasicLocationType() {
        LocationType randomLocationType = null;
        while (randomLocationType == null || !Arrays.asList(MAIN_ISLAND_LOCATION_TYPES).contains(randomLocationType))
            randomLocationType = VALUES.get(RANDOM.nextInt(SIZE));
        return randomLocationType;
    }

    /**
     * Same rejection approach, accepting only FOREST, VALLEY or PLAIN. That is 3 of 25, so about
     * 8.3 draws on average, each of the three equally likely.
     */
    public static LocationType randomFirstIslandBasicLocationType() {
        LocationType randomLocationType = null;
        while (randomLocationType == null || (randomLocationType != FOREST && randomLocationType != VALLEY && randomLocationType != PLAIN))
            randomLocationType = VALUES.get(RANDOM.nextInt(SIZE));
        return randomLocationType;
    }

    /**
     * Uniform over every constant, including safe settlements and unique sites such as TEMPLE.
     */
    public static LocationType randomLocationType() {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    public static LocationType randomSpecialLocationType() {
        return RandomUtils.getRandomBoolean() ? CAVE : CEMETERY;
    }

    /**
     * Math.random is below 1, so multiplying by 3 and truncating yields index 0, 1 or 2. Each type
     * has roughly a one-third chance.
     */
    public static LocationType randomUncommonLocationType() {
        LocationType[] locationTypes = {MOUNTAIN, VOLCANO, FARM};
        return locationTypes[(int) (Math.random() * locationTypes.length)];
    }

    /**
     * Same truncation as above, over three types. TEMPLE is left out of the array, so it is never
     * returned here.
     */
    public static LocationType randomUniqueLocationTypeNotTemple() {
        LocationType[] locationTypes = {CRATER, NEST, MAGIC_WELL};
        return locationTypes[(int) (Math.random() * locationTypes.length)];
    }

    private final String identifier;
    private final int textId;
    private final String color;
    private final String symbol;
    /**
     * True for FARM, the three settlements, MAGIC_WELL, FISHERMANS_COTTAGE, MINE,
     * FURRIERS_COTTAGE, SAWMILL and TREASURE_HUNTER_COTTAGE; false for the rest.
     */
    private final boolean safe;

    LocationType(String identifier, int textId, String color, String symbol, boolean safe) {
        this.identifier = identifier;
        this.textId = textId;
        this.color = color;
        this.symbol = symbol;
        this.safe = safe;
    }

    public String getColor() {
        return color;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getText(GameActivity gameActivity) {
        return gameActivity.getString(textId);
    }

    public boolean isSafe() {
        return safe;
    }
}
