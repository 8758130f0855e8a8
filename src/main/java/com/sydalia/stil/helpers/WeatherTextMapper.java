/*
 * Turns a free-form weather condition text into a localized string resource by matching
 * case-insensitive substrings in a fixed order, returning an empty string when no keyword matches.
 */
package com.sydalia.stil.helpers;

import android.content.Context;
import android.content.res.Resources;

import com.sydalia.stil.R;

import org.apache.commons.lang3.StringUtils;

public class WeatherTextMapper {
    
    /**
     * containsIgnoreCase returns false for a null text, so null matches no check and yields an
     * empty string.
     */
    public static String toWeatherText(Context context, String text) {
        Resources res = context.getResources();
        
        // Every matching branch overwrites this value, and the no-match branch returns before it
        // is read, so this initial value never reaches getString.
        int resStringId = R.string.sunny;
        // Checks run top to bottom and the first one that passes picks the string. Reordering
        // changes the result whenever several checks pass for the same input, so keep that in mind
        // when adding or moving entries. A specific condition comes before the general words it
        // holds ("shower", "rain", "snow", "thunderstorm"), which close the list. Both "shower"
        // and "rain" map to showers, and "sun" and "clear" both map to sunny.
        if (StringUtils.containsIgnoreCase(text, "sun") ||
                   StringUtils.containsIgnoreCase(text, "clear")) {
            // Matching is by substring, so "Mostly Sunny" and "Mostly Clear" both land here, and
            // any text holding "sun" wins over everything below; for example, "Sunny/Wind" gives
            // sunny.
            resStringId = R.string.sunny;
        } else if (StringUtils.containsIgnoreCase(text, "fair")) {
            resStringId = R.string.fair;
        } else if (StringUtils.containsIgnoreCase(text, "hot")) {
            resStringId = R.string.hot;
        } else if (StringUtils.containsIgnoreCase(text, "cold")) {
            resStringId = R.string.cold;
        } else if (StringUtils.containsIgnoreCase(text, "wind") ||
                   StringUtils.containsIgnoreCase(text, "breezy")) {
            // Tested before "cloudy", so "Partly Cloudy/Windy" maps to windy rather than cloudy.
            resStringId = R.string.windy;
        } else if (StringUtils.containsIgnoreCase(text, "hurricane")) {
            resStringId = R.string.hurricane;
        } else if (StringUtils.containsIgnoreCase(text, "tornado")) {
            resStringId = R.string.tornado;
        } else if (StringUtils.containsIgnoreCase(text, "tropical storm")) {
            resStringId = R.string.tropical_storm;
        } else if (StringUtils.containsIgnoreCase(text, "severe thunderstorms")) {
            resStringId = R.string.severe_thunderstorms;
        } else if (StringUtils.containsIgnoreCase(text, "mixed rain and snow")) {
            resStringId = R.string.mixed_rain_and_snow;
        } else if (StringUtils.containsIgnoreCase(text, "mixed rain and sleet")) {
            resStringId = R.string.mixed_rain_and_sleet;
        } else if (StringUtils.containsIgnoreCase(text, "mixed snow and sleet")) {
            resStringId = R.string.mixed_snow_and_sleet;
        } else if (StringUtils.containsIgnoreCase(text, "freezing drizzle")) {
            // "freezing drizzle" is tested before "drizzle", and "freezing rain" after it, so a
            // text such as "Freezing rain and drizzle" gives drizzle.
            resStringId = R.string.freezing_drizzle;
        } else if (StringUtils.containsIgnoreCase(text, "drizzle")) {
            resStringId = R.string.drizzle;
        } else if (StringUtils.containsIgnoreCase(text, "freezing rain")) {
            resStringId = R.string.freezing_rain;
        } else if (StringUtils.containsIgnoreCase(text, "snow flurries")) {
            resStringId = R.string.snow_flurries;
        } else if (StringUtils.containsIgnoreCase(text, "light snow showers")) {
            resStringId = R.string.light_snow_showers;
        } else if (StringUtils.containsIgnoreCase(text, "blowing snow")) {
            resStringId = R.string.blowing_snow;
        } else if (StringUtils.containsIgnoreCase(text, "mixed rain and hail")) {
            // The combined hail text has to come before the plain "hail" and "sleet" checks that
            // follow, or it would map to hail.
            resStringId = R.string.mixed_rain_and_hail;
        } else if (StringUtils.containsIgnoreCase(text, "hail")) {
            resStringId = R.string.hail;
        } else if (StringUtils.containsIgnoreCase(text, "sleet")) {
            resStringId = R.string.sleet;
        } else if (StringUtils.containsIgnoreCase(text, "dust")) {
            resStringId = R.string.dust;
        } else if (StringUtils.containsIgnoreCase(text, "foggy")) {
            // Only the exact spelling "foggy" matches; "Fog" alone falls through to the empty
            // result.
            resStringId = R.string.foggy;
        } else if (StringUtils.containsIgnoreCase(text, "haze")) {
            resStringId = R.string.haze;
        } else if (StringUtils.containsIgnoreCase(text, "smoky")) {
            resStringId = R.string.smoky;
        } else if (StringUtils.containsIgnoreCase(text, "blustery")) {
            resStringId = R.string.blustery;
        } else if (StringUtils.containsIgnoreCase(text, "cloudy")) {
            // "cloudy" comes ahead of the thunderstorm and shower entries below it, so "Cloudy
            // with scattered showers" gives cloudy.
            resStringId = R.string.cloudy;
        } else if (StringUtils.containsIgnoreCase(text, "isolated thunderstorms")) {
            resStringId = R.string.isolated_thunderstorms;
        } else if (StringUtils.containsIgnoreCase(text, "scattered thunderstorms")) {
            resStringId = R.string.scattered_thunderstorms;
        } else if (StringUtils.containsIgnoreCase(text, "scattered showers")) {
            resStringId = R.string.scattered_showers;
        } else if (StringUtils.containsIgnoreCase(text, "heavy snow")) {
            // "heavy snow" comes before "scattered snow showers", so a text holding both gives
            // heavy snow.
            resStringId = R.string.heavy_snow;
        } else if (StringUtils.containsIgnoreCase(text, "scattered snow showers")) {
            resStringId = R.string.scattered_snow_showers;
        } else if (StringUtils.containsIgnoreCase(text, "isolated thundershowers")) {
            resStringId = R.string.isolated_thundershowers;
        } else if (StringUtils.containsIgnoreCase(text, "thundershowers")) {
            resStringId = R.string.thundershowers;
        } else if (StringUtils.containsIgnoreCase(text, "snow showers")) {
            resStringId = R.string.snow_showers;
        } else if (StringUtils.containsIgnoreCase(text, "shower")) {
            resStringId = R.string.showers;
        } else if (StringUtils.containsIgnoreCase(text, "rain")) {
            resStringId = R.string.showers;
        } else if (StringUtils.containsIgnoreCase(text, "snow")) {
            resStringId = R.string.snow;
        } else if (StringUtils.containsIgnoreCase(text, "thunderstorm")) {
            // Reached only when no rain, shower or snow word is present, so "Thunderstorms with
            // rain" gives showers.
            resStringId = R.string.thunderstorms;
        } else {
            // No keyword matched, so callers get an empty string rather than a resource.
            return "";
        }
        
        // Resolved against the current resource configuration, so the language follows the active
        // locale, including one set by applySavedLocale.
        return res.getString(resStringId);
    }
}
