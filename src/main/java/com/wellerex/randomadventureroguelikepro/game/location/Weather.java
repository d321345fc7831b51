/*
 * Wraps a single WeatherStat for a location. tick may re-roll it through WeatherStat's
 * per-location-type picker, and getText renders it as an HTML line.
 */
package com.wellerex.randomadventureroguelikepro.game.location;

import com.wellerex.randomadventureroguelikepro.R;
import com.wellerex.randomadventureroguelikepro.android.activity.GameActivity;
import com.wellerex.randomadventureroguelikepro.enums.LocationType;
import com.wellerex.randomadventureroguelikepro.enums.WeatherStat;
import com.wellerex.randomadventureroguelikepro.utils.RandomUtils;

import java.io.Serializable;

public class Weather implements Serializable {

	private static final long serialVersionUID = -3315336514503669654L;
	private WeatherStat stat;

	public Weather(WeatherStat stat) {
		this.stat = stat;
	}

	/**
	 * Overwrites the stat unconditionally with whatever WeatherStat picks for the given location
	 * type.
	 */
	public void changeRandomWeatherStatByLocationType(LocationType locationType) {
		stat = WeatherStat.getRandomWeatherForLocationType(locationType);
	}

	public WeatherStat getStat() {
		return stat;
	}

	/**
	 * A white "Weather: " label followed by the stat's own text; a null stat throws
	 * NullPointerException here.
	 */
	public String getText(GameActivity context) {
		String htmlString = "<font color=\"#FFFFFF\">";
		htmlString += context.getString(R.string.text_weather_capitalized) + ": </font>";
		htmlString += stat.getText(context);
		return htmlString;
	}

	// Changes the weather randomly with a chance of one in three
	public void tick(LocationType locationType) {
		if (RandomUtils.getRandomThree() == 3) {
			changeRandomWeatherStatByLocationType(locationType);
		}
	}

}
