/*
 * Robolectric tests for the preferences screen and the backup agent. The first test changes each
 * setting through its Preference object. It then checks the alarms, summaries, widget broadcast
 * and running count of backup requests, so its steps must stay in this order. The second test
 * checks that the agent's helper backs up the default preferences file.
 */
package com.sydalia.stil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.app.backup.BackupManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import com.sydalia.stil.backup.TheBackupAgent;
import com.sydalia.stil.service.SuggestionMakerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBackupManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Map;

/** The settings and the backup. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndBackupTest {

    /**
     * Returns the class named by the intent inside the alarm's PendingIntent, used to tell the
     * suggestion alarm from others.
     */
    private static String alarmTarget(ShadowAlarmManager.ScheduledAlarm alarm) {
        return shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void everySettingTakesEffectAndRequestsABackup() {
        // a device language that the list does not offer keeps the stored one
        RuntimeEnvironment.setQualifiers("de");
        ActivityController<StilPreferencesActivity> controller = Robolectric.buildActivity(StilPreferencesActivity.class).setup();
        StilPreferencesActivity settings = controller.get();
        assertEquals("[English]", settings.findPreference(settings.getString(R.string.settings_locale_key)).getSummary().toString());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        ShadowBackupManager backup = Shadow.extract(new BackupManager(settings));

        // Unchecking cancels the suggestion alarm, and checking sets one aimed at
        // SuggestionMakerService.
        CheckBoxPreference suggestions = (CheckBoxPreference) settings.findPreference(settings.getString(R.string.settings_enabledisable_checkbox_key));
        suggestions.setChecked(false);
        assertEquals(0, alarms.getScheduledAlarms().size());
        suggestions.setChecked(true);
        assertEquals(SuggestionMakerService.class.getName(), alarmTarget(alarms.peekNextScheduledAlarm()));

        CheckBoxPreference notifier = (CheckBoxPreference) settings.findPreference(settings.getString(R.string.settings_enabledisable_facebook_notif_key));
        notifier.setChecked(false);
        notifier.setChecked(true);
        // Toggling the notifier leaves two alarms. Each of the four checkbox changes requested one
        // backup.
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(4, backup.getDataChangedCount());

        // onClick is called by reflection to open the time dialog. The picker is the first child
        // of the dialog's custom content.
        ReflectionHelpers.callInstanceMethod(settings.findPreference(settings.getString(R.string.settings_schedule_key)), "onClick");
        AlertDialog timeDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker picker = (TimePicker) ((ViewGroup) timeDialog.findViewById(android.R.id.custom)).getChildAt(0);
        picker.setCurrentHour(7);
        picker.setCurrentMinute(30);
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Calendar first = Calendar.getInstance();
        // With several alarms set, the suggestion alarm is picked out by its target and must fire
        // at 7:30.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarmTarget(alarm).equals(SuggestionMakerService.class.getName())) {
                first.setTimeInMillis(alarm.getTriggerAtMs());
            }
        }
        assertEquals(7, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, first.get(Calendar.MINUTE));
        assertTrue(settings.findPreference(settings.getString(R.string.settings_schedule_key)).getSummary().toString().endsWith("[7:30]"));

        ListPreference gender = (ListPreference) settings.findPreference(settings.getString(R.string.settings_gender_key));
        // A gender change updates its summary and broadcasts a widget update. The count going from
        // 4 to 6 shows that the time and the gender each requested a backup.
        gender.setValue("male");
        assertTrue(gender.getSummary().toString().endsWith("[Men]"));
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals(6, backup.getDataChangedCount());

        ((ListPreference) settings.findPreference(settings.getString(R.string.settings_locale_key))).setValue("tr");
        // Choosing Turkish recreates the screen with a Turkish title, but requests no backup, so
        // the count stays 6.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        StilPreferencesActivity recreated = controller.get();
        assertEquals("Ayarlar", recreated.getActionBar().getTitle().toString());
        assertEquals(6, backup.getDataChangedCount());
    }

    @Test
    public void backupAgentBacksUpTheDefaultPreferencesFile() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        TheBackupAgent agent = new TheBackupAgent();
        // attach, mDispatcher, mHelpers and mPrefGroups are framework internals reached by
        // reflection. The test reads the first registered helper's file list.
        ReflectionHelpers.callInstanceMethod(agent, "attach", ReflectionHelpers.ClassParameter.from(Context.class, app));
        agent.onCreate();
        Map<String, Object> helpers = ReflectionHelpers.getField(ReflectionHelpers.getField(agent, "mDispatcher"), "mHelpers");
        String[] files = ReflectionHelpers.getField(helpers.values().iterator().next(), "mPrefGroups");
        // getSharedPreferences returns one instance per file name, so equality shows the backed-up
        // file is the default one.
        assertEquals(defaults, app.getSharedPreferences(files[0], Context.MODE_PRIVATE));
    }
}
