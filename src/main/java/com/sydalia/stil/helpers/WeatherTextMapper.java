package com.sydalia.stil.helpers;

import android.content.Context;
import android.content.res.Resources;

import com.sydalia.stil.R;

import f.a.a.a.b_2;

public class WeatherTextMapper {
    
    public static String toWeatherText(Context context, String text) {
        Resources res = context.getResources();
        
        // This starting value is always replaced or bypassed: every branch sets an id, and text
        // that matches nothing returns an empty string.
        int resStringId = R.string.sunny;
        // Checks run top to bottom and the first one that passes picks the string. Reordering
        // changes the result whenever several checks pass for the same input, so keep that in mind
        // when adding or moving entries. Both "shower" and "rain" map to showers, and "sun" and
        // "clear" both map to sunny.
        if (b_2.a(text, "shower")) {
            resStringId = R.string.showers;
        } else if (b_2.a(text, "rain")) {
            resStringId = R.string.showers;
        } else if (b_2.a(text, "sun") ||
                   b_2.a(text, "clear")) {
            resStringId = R.string.sunny;
        } else if (b_2.a(text, "fair")) {
            resStringId = R.string.fair;
        } else if (b_2.a(text, "hot")) {
            resStringId = R.string.hot;
        } else if (b_2.a(text, "cold")) {
            resStringId = R.string.cold;
        } else if (b_2.a(text, "snow")) {
            resStringId = R.string.snow;
        } else if (b_2.a(text, "wind") ||
                   b_2.a(text, "breezy")) {
            resStringId = R.string.windy;
        } else if (b_2.a(text, "hurricane")) {
            resStringId = R.string.hurricane;
        } else if (b_2.a(text, "tornado")) {
            resStringId = R.string.tornado;
        } else if (b_2.a(text, "thunderstorm")) {
            resStringId = R.string.thunderstorms;
        } else if (b_2.a(text, "tropical storm")) {
            resStringId = R.string.tropical_storm;
        } else if (b_2.a(text, "severe thunderstorms")) {
            resStringId = R.string.severe_thunderstorms;
        } else if (b_2.a(text, "mixed rain and snow")) {
            resStringId = R.string.mixed_rain_and_snow;
        } else if (b_2.a(text, "mixed rain and sleet")) {
            resStringId = R.string.mixed_rain_and_sleet;
        } else if (b_2.a(text, "mixed snow and sleet")) {
            resStringId = R.string.mixed_snow_and_sleet;
        } else if (b_2.a(text, "freezing drizzle")) {
            resStringId = R.string.freezing_drizzle;
        } else if (b_2.a(text, "drizzle")) {
            resStringId = R.string.drizzle;
        } else if (b_2.a(text, "freezing rain")) {
            resStringId = R.string.freezing_rain;
        } else if (b_2.a(text, "snow flurries")) {
            resStringId = R.string.snow_flurries;
        } else if (b_2.a(text, "light snow showers")) {
            resStringId = R.string.light_snow_showers;
        } else if (b_2.a(text, "blowing snow")) {
            resStringId = R.string.blowing_snow;
        } else if (b_2.a(text, "hail")) {
            resStringId = R.string.hail;
        } else if (b_2.a(text, "sleet")) {
            resStringId = R.string.sleet;
        } else if (b_2.a(text, "dust")) {
            resStringId = R.string.dust;
        } else if (b_2.a(text, "foggy")) {
            resStringId = R.string.foggy;
        } else if (b_2.a(text, "haze")) {
            resStringId = R.string.haze;
        } else if (b_2.a(text, "smoky")) {
            resStringId = R.string.smoky;
        } else if (b_2.a(text, "blustery")) {
            resStringId = R.string.blustery;
        } else if (b_2.a(text, "cloudy")) {
            resStringId = R.string.cloudy;
        } else if (b_2.a(text, "mixed rain and hail")) {
            resStringId = R.string.mixed_rain_and_hail;
        } else if (b_2.a(text, "isolated thunderstorms")) {
            resStringId = R.string.isolated_thunderstorms;
        } else if (b_2.a(text, "scattered thunderstorms")) {
            resStringId = R.string.scattered_thunderstorms;
        } else if (b_2.a(text, "scattered showers")) {
            resStringId = R.string.scattered_showers;
        } else if (b_2.a(text, "heavy snow")) {
            resStringId = R.string.heavy_snow;
        } else if (b_2.a(text, "scattered snow showers")) {
            resStringId = R.string.scattered_snow_showers;
        } else if (b_2.a(text, "thundershowers")) {
            resStringId = R.string.thundershowers;
        } else if (b_2.a(text, "snow showers")) {
            resStringId = R.string.snow_showers;
        } else if (b_2.a(text, "isolated thundershowers")) {
            resStringId = R.string.isolated_thundershowers;
        } else {
            // Unrecognised text gives an empty string, not a default label, so callers see nothing
            // rather than a guessed condition.
            return "";
        }
        
        return res.getString(resStringId);
    }
}
