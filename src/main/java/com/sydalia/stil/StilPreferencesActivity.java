/*
 * Shows the preference screen defined in XML, keeps the gender, schedule and locale summaries
 * showing their stored values, and reacts to preference changes by rescheduling or cancelling
 * suggestions and the Facebook notifier, rebuilding pending suggestions, or applying a new locale.
 * The activity listens to the default shared preferences from onCreate and onResume until onPause
 * or onStop. While handling a change it stops listening, so preference writes made during that
 * work do not call back into the handler. Each handled change except a locale change also requests
 * a backup of the preferences.
 */
package com.sydalia.stil;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import com.sydalia.stil.backup.TheBackupAgent;
import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.loader.SuggestionManager;

/**
 * Acts as its own preference-change listener, so the registration calls below pass this activity.
 */
public class StilPreferencesActivity extends PreferenceActivity implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    private void registerPreferenceListener() {
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);
    }

    private void updateGenderSummary() {
        // The ListPreference stores a value but shows an entry label, so the stored value is
        // looked up by index in the values list and the label at the same index in the entries
        // list is used.
        ListPreference genderPref = (ListPreference) findPreference(getResources().getString(R.string.settings_gender_key));
        int index = genderPref.findIndexOfValue(getPreferenceManager().getSharedPreferences().getString(getResources().getString(R.string.settings_gender_key),
                getResources().getString(R.string.settings_gender_defaultval)));
        // For example, if the stored value sits at index 1 of the values list, entries[1] is the
        // label that appears in brackets on a new line under the summary text.
        String genderDescription = (String) genderPref.getEntries()[index];
        genderPref.setSummary(getResources().getString(R.string.settings_gender_summary)
                        + "\n[" + genderDescription + "]"
            );
    }

    private void selectDeviceLocale() {
        ListPreference pref = (ListPreference)findPreference(
                getResources().getString(R.string.settings_locale_key)
        );
        // This runs after the listener is registered. If the device language differs from the
        // stored locale, ListPreference persists the new value and the locale branch of
        // onSharedPreferenceChanged applies it and recreates the activity. On the recreated pass
        // the value no longer changes, so it settles. A language the list does not offer keeps
        // the stored locale, since the summary looks the value up in the list.
        String language = getResources().getConfiguration().locale.getLanguage();
        if (pref.findIndexOfValue(language) >= 0)
            pref.setValue(language);
    }

    private void updateLocaleSummary() {
        ListPreference localePref = (ListPreference) findPreference(
                getResources().getString(R.string.settings_locale_key)
        );
        // Same value-to-label lookup as the gender summary, but the summary is only the bracketed
        // language label.
        int index = localePref.findIndexOfValue(
                getPreferenceManager().getSharedPreferences().getString(
                        getResources().getString(R.string.settings_locale_key),
                        getResources().getString(R.string.settings_locale_defaultval)
                )
        );
        String language = (String) localePref.getEntries()[index];
        localePref.setSummary("["+language+"]");
    }

    private void updateScheduleSummary() {
        Preference schedule = findPreference(getResources().getString(R.string.settings_schedule_key));
        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        // When no time has been stored yet, "06:00" is shown, giving a summary such as the summary
        // text followed by "\n[06:00]".
        String time = prefs.getString(getResources().getString(R.string.settings_schedule_key), "06:00");
        schedule.setSummary(getResources().getString(R.string.settings_schedule_summary) + "\n[" + time + "]");
    }

    private void unregisterPreferenceListener() {
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void finish()
    {
        super.finish();
        // Called right after finish so the slide animation replaces the default exit transition,
        // whether the screen is left by the up button or by back.
        overridePendingTransition(R.anim.slide_anim_righttoleft, R.anim.slide_anim_righttoleft_fromcenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The preferences must be inflated before any findPreference call below, or those lookups
        // return null.
        addPreferencesFromResource(R.xml.stil_preferences);
        // Registered before selectDeviceLocale so that a locale value it changes reaches
        // onSharedPreferenceChanged.
        registerPreferenceListener();
        StilUiHelper.setActionBarTitle(getActionBar(), getString(R.string.app_preferences_name));
        StilUiHelper.setListBackground(this, getListView(), R.drawable.background);
        // getActionBar returns null when the theme has no action bar, so the up arrow is only
        // enabled when one exists.
        if(getActionBar() != null)
            getActionBar().setDisplayHomeAsUpEnabled(true);
        updateGenderSummary();
        updateScheduleSummary();
        selectDeviceLocale();
        // Runs after selectDeviceLocale so the summary shows the value it may just have stored.
        updateLocaleSummary();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // The action bar's up arrow closes the screen through finish, which also plays the
            // custom slide transition.
            case android.R.id.home:
                // app icon in action bar clicked; go home
                finish();
                return true;
            default:
                // Returning false leaves other menu items to the default handling.
                return false;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stops change callbacks while the screen is not in the foreground; onResume registers
        // again.
        unregisterPreferenceListener();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        registerPreferenceListener();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
    {
        unregisterPreferenceListener();
        Resources res = getResources();

        if(key.equals(res.getString(R.string.settings_enabledisable_checkbox_key))) {
            // A missing value is read as enabled, matching the default used for the notifier
            // toggle.
            boolean suggestionsEnabled = prefs.getBoolean(key, true);

            if(!suggestionsEnabled)
                StilUiHelper.cancelSuggestions(this);
            else
                StilUiHelper.scheduleSuggestions(prefs, this, res);

            // Tells the backup service that the preferences changed so the new toggle is included
            // in the next backup.
            TheBackupAgent.requestBackup(getBaseContext());
        } else if(key.equals(res.getString(R.string.settings_enabledisable_facebook_notif_key))) {
            boolean notifierEnabled = prefs.getBoolean(key, true);

            if(!notifierEnabled)
                StilUiHelper.cancelFacebookNotifier(this);
            else
                StilUiHelper.scheduleFacebookNotifier(prefs, this, res);

            TheBackupAgent.requestBackup(getBaseContext());
        } else if(key.equals(res.getString(R.string.settings_schedule_key))) {
            // A new time means the existing schedule is replaced by scheduling again from the
            // stored preferences.
            StilUiHelper.scheduleSuggestions(prefs, this, res);
            updateScheduleSummary();
            TheBackupAgent.requestBackup(getBaseContext());
        } else if(key.equals(res.getString(R.string.settings_gender_key))) {
            // Adds the palettes for the newly chosen genders to the pending queue and reshuffles
            // it, so later suggestions draw from the new gender set.
            SuggestionManager.refillPending(
                    getResources().getAssets(),
                    SuggestionManager.getGenders(prefs, res)
            );
            updateGenderSummary();
            TheBackupAgent.requestBackup(getBaseContext());
            // Sends a widget update broadcast so home screen widgets redraw the current
            // suggestion.
            SuggestionManager.updateWidgets(getBaseContext());
        } else if(key.equals(res.getString(R.string.settings_locale_key))) {
            // Applies the stored locale to the resources, then recreate rebuilds the activity so
            // every string reloads in the new language.
            StilUiHelper.applySavedLocale(this);
            recreate();
        }

        registerPreferenceListener();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Unregistering again here is harmless if onPause already did so.
        unregisterPreferenceListener();
    }
}
