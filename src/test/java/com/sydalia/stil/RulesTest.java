/*
 * Robolectric tests for the rules behind suggestions, outfit drawing, weather text, first-use
 * hints, alarm scheduling and bitmap arithmetic. They call the static helpers directly with the
 * Robolectric application's resources, assets and default preferences. Robolectric gives each test
 * a fresh application, so preferences do not carry over between tests. Within a test, later calls
 * see earlier preference writes, so the order of assertions matters.
 */
package com.sydalia.stil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;

import com.sydalia.stil.customwidget.preference.TimePreference;
import com.sydalia.stil.helpers.SeasonSelector;
import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.helpers.WeatherTextMapper;
import com.sydalia.stil.image.BitmapUtils;
import com.sydalia.stil.image.TemplateComposer;
import com.sydalia.stil.loader.SuggestionManager;
import com.sydalia.stil.model.Axis;
import com.sydalia.stil.model.Gender;
import com.sydalia.stil.model.ImageSource;
import com.sydalia.stil.model.Palette;
import com.sydalia.stil.model.Season;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void seasonsForTemperatureAndTheirEdges() {
        // These are the band edges: 7 gives only winter, 8 through 20 give autumn and spring, and
        // 21 gives only summer. 1000 gives all four seasons in exactly this order, because list
        // equality also compares order.
        assertEquals(Arrays.asList(Season.AUTUMN, Season.WINTER, Season.SPRING, Season.SUMMER), SeasonSelector.seasonsForTemperature(1000));
        assertEquals(Arrays.asList(Season.WINTER), SeasonSelector.seasonsForTemperature(7));
        assertEquals(Arrays.asList(Season.AUTUMN, Season.SPRING), SeasonSelector.seasonsForTemperature(8));
        assertEquals(Arrays.asList(Season.AUTUMN, Season.SPRING), SeasonSelector.seasonsForTemperature(20));
        assertEquals(Arrays.asList(Season.SUMMER), SeasonSelector.seasonsForTemperature(21));
    }

    @Test
    public void relatedPalettesFollowSeasonGenderAndColourDistance() {
        int rust = 0xFFB7410E; // rust_leaf: autumn and spring, men only
        // 15 falls in the 8–20 band, so autumn and spring palettes qualify. With no gender stored,
        // men's palettes are included and rust_leaf comes first.
        prefs.edit().putInt(app.getString(R.string.current_temperature_id_key), 15).commit();
        assertEquals("rust_leaf", SuggestionManager.getRelatedSuggestions(prefs, app.getResources(), app.getAssets(), rust).get(0).getName());
        // For women nothing in the assets matches this colour in autumn or spring. An unrecognised
        // gender value then falls back to both genders, men first.
        prefs.edit().putString(app.getString(R.string.settings_gender_key), "female").commit();
        assertTrue(SuggestionManager.getRelatedSuggestions(prefs, app.getResources(), app.getAssets(), rust).isEmpty());
        prefs.edit().putString(app.getString(R.string.settings_gender_key), "something else").commit();
        assertEquals(Arrays.asList(Gender.MALE, Gender.FEMALE), Arrays.asList(SuggestionManager.getGenders(prefs, app.getResources())));
        // 30 gives only summer, so rust_leaf is excluded by season even though men are included
        // again.
        prefs.edit().putInt(app.getString(R.string.current_temperature_id_key), 30).commit();
        assertTrue(SuggestionManager.getRelatedSuggestions(prefs, app.getResources(), app.getAssets(), rust).isEmpty());

        Palette red = new Palette("red", new Season[]{Season.SUMMER}, new Gender[]{Gender.MALE}, new String[]{"FF0000", "000000", "FFFFFF"});
        // These pin the match radius at 25. (230,0,0) is 25 from red and matches, and (229,0,0) is
        // 26 away and does not. (15,20,0) is exactly 25 from black in straight-line RGB distance
        // (sqrt(225+400)), so colours other than the first can match.
        assertTrue(red.matchesColor(Color.rgb(230, 0, 0)));
        assertFalse(red.matchesColor(Color.rgb(229, 0, 0)));
        assertTrue(red.matchesColor(Color.rgb(15, 20, 0)));
        Palette hashed = new Palette("red", new Season[]{Season.SUMMER}, new Gender[]{Gender.MALE}, new String[]{"#FF0000", "#000000", "#FFFFFF"});
        assertTrue(hashed.matchesColor(Color.RED));
    }

    @Test
    public void outfitUsesTheMansTemplatesOnlyForMenAlone() {
        // Only an array holding men alone selects the men's figure. Adding women switches
        // templates even though men are still present.
        Bitmap man = ((BitmapDrawable) TemplateComposer.createTemplate("#FF0000", "#00FF00", "#0000FF", app.getAssets(), app,
                new Gender[]{Gender.MALE})).getBitmap();
        Bitmap everyone = ((BitmapDrawable) TemplateComposer.createTemplate("#FF0000", "#00FF00", "#0000FF", app.getAssets(), app,
                new Gender[]{Gender.MALE, Gender.FEMALE})).getBitmap();
        // between the trouser legs shows the background; the skirt covers it
        assertEquals(0xFFEEEEEE, man.getPixel(man.getWidth() / 2, man.getHeight() * 2 / 3));
        assertEquals(Color.GREEN, everyone.getPixel(everyone.getWidth() / 2, everyone.getHeight() * 2 / 3));
        // The first colour fills the upper body at 37% of the height.
        assertEquals(Color.RED, man.getPixel(man.getWidth() / 2, man.getHeight() * 37 / 100));
    }

    @Test
    public void weatherTextIsTheMostSpecificCondition() {
        // Qualifiers such as "Mostly" and "Partly" are dropped. Compound conditions like "Snow
        // Showers" keep their own sentence-case text rather than collapsing to "Snow" or
        // "Showers".
        assertEquals("Sunny", WeatherTextMapper.toWeatherText(app, "Mostly Sunny"));
        assertEquals("Snow showers", WeatherTextMapper.toWeatherText(app, "Snow Showers"));
        assertEquals("Scattered showers", WeatherTextMapper.toWeatherText(app, "Scattered Showers"));
        assertEquals("Isolated thundershowers", WeatherTextMapper.toWeatherText(app, "Isolated Thundershowers"));
        assertEquals("Showers", WeatherTextMapper.toWeatherText(app, "Rain"));
        assertEquals("Freezing rain", WeatherTextMapper.toWeatherText(app, "Freezing Rain"));
        assertEquals("Mixed rain and hail", WeatherTextMapper.toWeatherText(app, "Mixed Rain and Hail"));
        assertEquals("Heavy snow", WeatherTextMapper.toWeatherText(app, "Heavy Snow"));
        assertEquals("Snow", WeatherTextMapper.toWeatherText(app, "Snow"));
        assertEquals("Scattered thunderstorms", WeatherTextMapper.toWeatherText(app, "Scattered Thunderstorms"));
        assertEquals("Thunderstorms", WeatherTextMapper.toWeatherText(app, "Thunderstorms"));
        assertEquals("Cloudy", WeatherTextMapper.toWeatherText(app, "Partly Cloudy"));
        // A condition with no mapping gives the empty string, not null.
        assertEquals("", WeatherTextMapper.toWeatherText(app, "Volcanic ash"));
    }

    @Test
    public void timePreferenceParsesHourAndMinute() {
        assertEquals(7, TimePreference.parseHour("7:05"));
        // "7:5" shows that minutes need no zero padding, matching the unpadded "H:m" strings the
        // schedule test stores.
        assertEquals(5, TimePreference.parseMinute("7:5"));
        // A value without a colon throws rather than giving a default.
        try {
            TimePreference.parseMinute("7");
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void firstUsageIsReportedOnceAndTheWholeFlagEndsAllHints() {
        // First-use flags live in the separate "stil_app_prefs" file, not in the default
        // preferences.
        SharedPreferences appPrefs = app.getSharedPreferences("stil_app_prefs", Context.MODE_PRIVATE);
        // With false the call only reports, so the next call still sees a first use. True records
        // the use, so the third call returns false.
        assertTrue(StilUiHelper.checkFirstUsage(ImageSource.MANUAL, appPrefs, app.getResources(), false));
        assertTrue(StilUiHelper.checkFirstUsage(ImageSource.MANUAL, appPrefs, app.getResources(), true));
        assertFalse(StilUiHelper.checkFirstUsage(ImageSource.MANUAL, appPrefs, app.getResources(), true));
        // Recording WHOLE ends every hint: CAMERA then reports false although its own key was
        // never written.
        assertTrue(StilUiHelper.checkFirstUsage(ImageSource.WHOLE, appPrefs, app.getResources(), true));
        assertFalse(StilUiHelper.checkFirstUsage(ImageSource.CAMERA, appPrefs, app.getResources(), true));
        assertFalse(appPrefs.contains(app.getString(R.string.key_first_usage_camera)));
    }

    @Test
    public void scheduleRollsAPastTimeToTomorrowButNotTheCurrentMinute() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Calendar now = Calendar.getInstance();
        String current = now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE);
        prefs.edit().putString(app.getString(R.string.settings_schedule_key), current).commit();
        // A schedule equal to the current minute counts as still ahead and is set for today.
        StilUiHelper.scheduleSuggestions(prefs, app, app.getResources());
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(now.get(Calendar.DAY_OF_YEAR), first.get(Calendar.DAY_OF_YEAR));

        // One minute earlier has passed, so the alarm moves to tomorrow. The count of one shows
        // that rescheduling replaces the earlier alarm. Near midnight, 00:00 minus one minute is
        // 23:59 yesterday, and adding a day still matches.
        now.add(Calendar.MINUTE, -1);
        prefs.edit().putString(app.getString(R.string.settings_schedule_key), now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE)).commit();
        StilUiHelper.scheduleSuggestions(prefs, app, app.getResources());
        assertEquals(1, alarms.getScheduledAlarms().size());
        first.setTimeInMillis(alarms.peekNextScheduledAlarm().getTriggerAtMs());
        now.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(now.get(Calendar.DAY_OF_YEAR), first.get(Calendar.DAY_OF_YEAR));

        // With the suggestions switch off, neither scheduler adds an alarm after the cancel.
        prefs.edit().putBoolean(app.getString(R.string.settings_enabledisable_checkbox_key), false).commit();
        StilUiHelper.cancelSuggestions(app);
        StilUiHelper.scheduleSuggestions(prefs, app, app.getResources());
        StilUiHelper.scheduleFacebookNotifier(prefs, app, app.getResources());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void bitmapClampingLetterboxAndAverageColour() {
        // POINT_X is kept in 0..width-1 (0..99) and POINT_Y in 0..height-1 (49). A WIDTH value
        // comes back unchanged, even -5.
        assertEquals(0, BitmapUtils.clampPoint(Axis.POINT_X, -5, 100, 50));
        assertEquals(99, BitmapUtils.clampPoint(Axis.POINT_X, 100, 100, 50));
        assertEquals(49, BitmapUtils.clampPoint(Axis.POINT_Y, 70, 100, 50));
        assertEquals(-5, BitmapUtils.clampPoint(Axis.WIDTH, -5, 100, 50));
        // An offset whose span passes the bound becomes bound - size - 1. For example, 20+90 > 100
        // gives 9, 20+70 = 90 fits and stays 20, and along HEIGHT 40+30 > 50 gives 19.
        assertEquals(9, BitmapUtils.clampOffset(20, 90, Axis.WIDTH, 100, 50));
        assertEquals(20, BitmapUtils.clampOffset(20, 70, Axis.WIDTH, 100, 50));
        assertEquals(19, BitmapUtils.clampOffset(40, 30, Axis.HEIGHT, 100, 50));

        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        // 200x100 fitted into 100x100 leaves black bars above and below, so row 10 is bar. The
        // tall case puts the bars at the sides.
        Bitmap boxed = BitmapUtils.letterbox(wide, 100, 100);
        assertEquals(Color.BLACK, boxed.getPixel(50, 10));
        assertEquals(Color.RED, boxed.getPixel(50, 50));
        Bitmap tall = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        tall.eraseColor(Color.RED);
        boxed = BitmapUtils.letterbox(tall, 100, 100);
        assertEquals(Color.BLACK, boxed.getPixel(10, 50));
        assertEquals(Color.RED, boxed.getPixel(50, 50));
        assertNull(BitmapUtils.letterbox(null, 100, 100));

        Bitmap two = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        two.setPixel(0, 0, Color.rgb(3, 0, 200));
        two.setPixel(1, 0, Color.rgb(4, 100, 0));
        // Channels average with integer division: red (3+4)/2 = 3.5 truncates to 3, green gives 50
        // and blue gives 100.
        assertEquals(Color.rgb(3, 50, 100), BitmapUtils.averageColor(two));
    }
}
