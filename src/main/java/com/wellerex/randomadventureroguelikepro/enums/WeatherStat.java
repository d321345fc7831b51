/*
 * Picks weather for game locations and renders a weather value as colored HTML text. Each constant
 * pairs a string resource id with an opening font tag. The shared static map from location type to
 * allowed weather is built on the first location-based lookup. A random pick is then drawn from
 * the list for that location. A second random pick ignores location and draws from all constants.
 * getText combines the tag, the localized name and a closing tag, so the result is meant for a
 * view that renders HTML.
 */
package com.wellerex.randomadventureroguelikepro.enums;

import android.util.Log;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;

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

    /**
     * Opening HTML font tag only; getText supplies the closing tag, so this is not a complete
     * markup fragment on its own.
     */
    private final String color;
    private final int textId;

    private static final String TAG = WeatherStat.class.getSimpleName();

    /**
     * Public and mutable: if any code sets it to null or clears it, the next location-based lookup
     * rebuilds it from initLocationWeatherMap.
     */
    public static Map<LocationType, WeatherStat[]> locationWeatherMap = null;

    WeatherStat(int textId, String color) {
        this.textId = textId;
        this.color = color;
    }

    /**
     * Returns a uniformly chosen weather from the array listed for the given location type,
     * building the map first if it is null or empty.
     */
    public static WeatherStat getRandomWeatherForLocationType(LocationType locationType) {
        if(locationWeatherMap == null || locationWeatherMap.isEmpty()) {
            locationWeatherMap = new HashMap<>();
            initLocationWeatherMap();
        }
        Log.d(TAG, ">>>> type: " + locationType);
        // A location type with no entry makes get return null, and Arrays.asList then throws
        // NullPointerException, so every type passed here needs a row in initLocationWeatherMap.
        List<WeatherStat> list = Arrays.asList(locationWeatherMap.get(locationType));
        // Math.random() is in [0, 1), so the truncated product is always a valid index 0..size-1;
        // e.g. DESERT has 3 entries and a draw of 0.7 gives 2.1, truncated to 2, which is
        // SAND_STORM.
        return list.get((int) (Math.random() * list.size()));
    }

    /**
     * Fills locationWeatherMap and assumes the caller has already assigned a map to it; calling
     * this while the field is null throws NullPointerException. Each array is the full set of
     * outcomes for that location, with equal weight per entry, so listing a value twice would
     * double its odds.
     */
    private static void initLocationWeatherMap() {
        locationWeatherMap.put(LocationType.BEACH,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID, FOGGY});
        locationWeatherMap.put(LocationType.CAVE,
                new WeatherStat[]{FOGGY, HOT, COLD, WET, HUMID});
        locationWeatherMap.put(LocationType.CEMETERY,
                new WeatherStat[]{FOGGY, CLOUDY, RAINY, COLD});
        locationWeatherMap.put(LocationType.CITY,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.DESERT,
                new WeatherStat[]{SUNNY, HOT, SAND_STORM});
        locationWeatherMap.put(LocationType.FOREST,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, WET, WINDY});
        locationWeatherMap.put(LocationType.MESA,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, WINDY, SAND_STORM});
        locationWeatherMap.put(LocationType.MOUNTAIN,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, SNOWY, COLD, WINDY, SNOW_STORM});
        locationWeatherMap.put(LocationType.VOLCANO,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, WINDY});
        locationWeatherMap.put(LocationType.SWAMP,
                new WeatherStat[]{FOGGY, HUMID, WET, COLD, RAINY, CLOUDY});
        locationWeatherMap.put(LocationType.TOWN,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.TUNDRA,
                new WeatherStat[]{SNOWY, SNOW_STORM, HUMID, COLD});
        locationWeatherMap.put(LocationType.VALLEY,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, WINDY});
        locationWeatherMap.put(LocationType.PLAIN,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, WINDY});
        locationWeatherMap.put(LocationType.VILLAGE,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.NEST,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.CRATER,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.MAGIC_WELL,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.FARM,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.TEMPLE,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.FISHERMANS_COTTAGE,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.MINE,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.FURRIERS_COTTAGE,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.TREASURE_HUNTER_COTTAGE,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
        locationWeatherMap.put(LocationType.SAWMILL,
                new WeatherStat[]{SUNNY, CLOUDY, RAINY, STORMY, HOT, COLD, WET, WINDY, HUMID});
    }

    /**
     * Declared after the constants so values() is ready when this runs; the list keeps declaration
     * order and holds all 13 constants.
     */
    private static final List<WeatherStat> VALUES =
            Collections.unmodifiableList(Arrays.asList(values()));
    private static final int SIZE = VALUES.size();
    private static final Random RANDOM = new Random();
    /**
     * Draws uniformly from every constant regardless of location, so a result such as SAND_STORM
     * can come back for any place.
     */
    public static WeatherStat randomWeatherStat()  {
        return VALUES.get(RANDOM.nextInt(SIZE));
    }


    public String getColor() {
        return color;
    }
    public String getText(GameActivity mainActivity) {
        // Needs a live GameActivity to resolve textId; e.g. for SUNNY the result is its font tag,
        // the localized sunny text, then the closing font tag.
        return color + mainActivity.getString(textId) + "</font>";
    }

}
