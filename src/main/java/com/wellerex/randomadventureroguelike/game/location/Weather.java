/*
 * Holds a location's current weather as a WeatherStat. tick may reroll it from the pool for the
 * location's type, and getText renders it as a white label followed by the stat's own text.
 */
package com.wellerex.randomadventureroguelike.game.location;

import com.wellerex.randomadventureroguelike.R;
import com.wellerex.randomadventureroguelike.android.activity.GameActivity;
import com.wellerex.randomadventureroguelike.game.enums.LocationType;
import com.wellerex.randomadventureroguelike.game.enums.WeatherStat;
import com.wellerex.randomadventureroguelike.game.utils.RandomUtils;

import java.io.Serializable;

public class Weather implements Serializable {

    private static final long serialVersionUID = -3315336514503669654L;
    private WeatherStat stat;

    public Weather(WeatherStat weatherStat) {
        stat = weatherStat;
    }

    public void changeRandomWeatherStatByLocationType(LocationType locationType) {
        stat = WeatherStat.getRandomWeatherForLocationType(locationType);
    }

    public WeatherStat getStat() {
        return stat;
    }

    public String getText(GameActivity activity) {
        return "<font color=\"#FFFFFF\">"
                + activity.getString(R.string.text_weather_capitalized)
                + ": </font>"
                + stat.getText(activity);
    }

    /**
     * Rerolls only when getRandomThree returns 3. On any other roll the current stat is kept, so
     * the weather carries over between ticks.
     */
    public void tick(final LocationType locationType) {
        if (RandomUtils.getRandomThree() == 3) {
            changeRandomWeatherStatByLocationType(locationType);
        }
    }
}
