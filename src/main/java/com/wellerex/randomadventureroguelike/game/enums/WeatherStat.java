/*
 * Defines weather conditions, each with a display string and an opening HTML font tag for its
 * color, and picks weather either from all conditions or from the subset allowed for a location
 * type. The allowed subsets live in a static map from LocationType to an array of conditions. That
 * map is built on the first location-based request and reused by later calls. getText wraps the
 * localized name in its color tag and closes the tag, so callers get ready-to-display HTML.
 */
package com.wellerex.randomadventureroguelike.game.enums;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public enum WeatherStat {
    SUNNY(R.string.text_weatherstat_sunny, "<font color=\"#f0f000\">"),
    CLOUDY(R.string.text_weatherstat_cloudy, "<font color=\"#AAAAAA\">"),
    RAINY(R.string.text_weatherstat_rainy, "<font color=\"#6495ED\">"),
    STORMY(R.string.text_weatherstat_stormy, "<font color=\"#6495ED\">"),
    SNOWY(R.string.text_weatherstat_snowy, "<font color=\"#FFFFFF\">"),
    HOT(R.string.text_weatherstat_hot, "<font color=\"#ff0000\">"),
    COLD(R.string.text_weatherstat_cold, "<font color=\"#00f0f0\">"),
    WET(R.string.text_weatherstat_wet, "<font color=\"#6495ED\">"),
    WINDY(R.string.text_weatherstat_windy, "<font color=\"#00f0f0\">"),
    SAND_STORM(R.string.text_weatherstat_sandstorm, "<font color=\"#C8B7A3\">"),
    SNOW_STORM(R.string.text_weatherstat_snowstorm, "<font color=\"#FFFFFF\">"),
    HUMID(R.string.text_weatherstat_humid, "<font color=\"#6495ED\">"),
    FOGGY(R.string.text_weatherstat_foggy, "<font color=\"#333333\">");

    private static final String TAG = WeatherStat.class.getSimpleName();
    /**
     * Public and mutable, so other code can replace or clear it. getRandomWeatherForLocationType
     * rebuilds the default table whenever it finds the map null or empty.
     */
    public static Map<LocationType, WeatherStat[]> locationWeatherMap = null;
    private static final List<WeatherStat> VALUES = Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();

    public static WeatherStat getRandomWeatherForLocationType(LocationType type) {
        // The map must exist before initLocationWeatherMap runs, because that method only puts
        // entries into it and never creates it.
        if (locationWeatherMap == null || locationWeatherMap.isEmpty()) {
            locationWeatherMap = new HashMap<>();
            initLocationWeatherMap();
        }
        // The location's array is viewed as a list only to read its size and pick one element;
        // nothing is written back.
        List<WeatherStat> weatherStatArray = Arrays.asList(locationWeatherMap.get(type));
        int numWeathers = weatherStatArray.size();
        // Math.random() is in [0, 1), so scaling by the count and truncating gives each index from
        // 0 to count minus 1 an equal chance. For DESERT's three entries, 0.7 gives 2.1, which
        // truncates to 2, and that is SAND_STORM.
        return weatherStatArray.get((int)(Math.random()*numWeathers));
    }

    /**
     * Fills the map with one array per location type. Each entry is a fresh array, so location
     * types with identical lists, such as CITY and TOWN, do not share an array instance. Order
     * within an array does not weight the draw, but a repeated condition would double its chance.
     */
    private static void initLocationWeatherMap() {
        WeatherStat[] currArray;
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID, FOGGY};
        locationWeatherMap.put(LocationType.BEACH, currArray);
        currArray = new WeatherStat[]{FOGGY, HOT, COLD, WET, HUMID};
        locationWeatherMap.put(LocationType.CAVE, currArray);
        currArray = new WeatherStat[]{FOGGY, CLOUDY, RAINY, COLD};
        locationWeatherMap.put(LocationType.CEMETERY, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.CITY, currArray);
        currArray = new WeatherStat[]{SUNNY, HOT, SAND_STORM};
        locationWeatherMap.put(LocationType.DESERT, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, WET, WINDY};
        locationWeatherMap.put(LocationType.FOREST, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, WINDY, SAND_STORM};
        locationWeatherMap.put(LocationType.MESA, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, SNOWY, COLD, WINDY, SNOW_STORM};
        locationWeatherMap.put(LocationType.MOUNTAIN, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, WINDY};
        locationWeatherMap.put(LocationType.VOLCANO, currArray);
        currArray = new WeatherStat[]{FOGGY, HUMID, WET, COLD, RAINY, CLOUDY};
        locationWeatherMap.put(LocationType.SWAMP, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.TOWN, currArray);
        currArray = new WeatherStat[]{SNOWY, SNOW_STORM, HUMID, COLD};
        locationWeatherMap.put(LocationType.TUNDRA, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, WINDY};
        locationWeatherMap.put(LocationType.VALLEY, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, WINDY};
        locationWeatherMap.put(LocationType.PLAIN, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.VILLAGE, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.NEST, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.CRATER, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.MAGIC_WELL, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.FARM, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.TEMPLE, currArray);

        // The remaining location types all get the same nine general conditions as CITY.
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.FISHERMANS_COTTAGE, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.MINE, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.FURRIERS_COTTAGE, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.TREASURE_HUNTER_COTTAGE, currArray);
        currArray = new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID};
        locationWeatherMap.put(LocationType.SAWMILL, currArray);
    }

    /**
     * Draws with equal chance from all thirteen conditions, ignoring location. Unlike the
     * location-based method, it uses the shared Random instance and does not need the map.
     */
    public static WeatherStat randomWeatherStat() {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }

    private final int textId;
    /**
     * Several conditions share a color; for example, RAINY, STORMY, WET and HUMID all use the same
     * tag.
     */
    private final String color;

    WeatherStat(int textId, String color) {
        this.textId = textId;
        this.color = color;
    }

    public String getColor() {
        return this.color;
    }

    /**
     * Returns the localized name wrapped in the condition's color tag and its closing tag, so the
     * result contains markup and is meant to be rendered as HTML, not shown as plain text.
     */
    public String getText(GameActivity gameActivity) {
        return this.color + gameActivity.getString(textId) + "</font>";
    }
}
