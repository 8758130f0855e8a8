/*
 * Bundles static helpers used across the app's screens: theming and backgrounds, locale switching,
 * a tutorial showcase, per-screen first-use flags kept in SharedPreferences, activity launches,
 * and AlarmManager jobs for two services. The tutorial field is shared state that showTutorial
 * sets and dismissTutorial cleans up. Each schedule method builds its service PendingIntent with
 * request code 0, and the matching cancel method rebuilds the same one, which is how it finds the
 * alarm. Both schedule methods return early when the global notifications preference is off; it
 * defaults to on.
 */
package com.sydalia.stil.helpers;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.sydalia.stil.BuyClothesWithColorsActivity;
import com.sydalia.stil.PopupDialogActivity;
import com.sydalia.stil.R;
import com.sydalia.stil.model.ImageSource;
import com.sydalia.stil.model.Palette;
import com.sydalia.stil.quciktour.ScreenSlidePagerActivity;
import com.sydalia.stil.service.FacebookNewsfeedNotifierService;
import com.sydalia.stil.service.SuggestionMakerService;

import tourguide.tourguide.Overlay;
import tourguide.tourguide.Pointer;
import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class StilUiHelper {
    
    /**
     * Only the most recently shown tutorial is kept, so dismissTutorial cleans up that one, and
     * does nothing if none was shown.
     */
    protected static TourGuide tutorial;
    
    public static void dismissTutorial() {
        if (tutorial != null) {
            tutorial.cleanUp();
        }
    }
    
    /**
     * inDensity is the source image's dpi and inTargetDensity is the screen's, so the bitmap is
     * scaled by their ratio. For example, an srcDpi of 160 on a 480 dpi screen gives three times
     * the pixel size.
     */
    public static Drawable createScaledDrawable(InputStream inputStream, final String src_name, final int srcDpi, Context context) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDensity = srcDpi;
        opts.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        
        return Drawable.createFromResourceStream(context.getResources(), null, inputStream, src_name, opts);

    }
    
    /**
     * Returns true while the tip for this source has not yet been marked as seen. The stored
     * boolean becomes true once seen, and a missing key reads as false. For example, the first
     * CAMERA call with changeUsageAfterResult true writes true and returns true; the next call
     * returns false.
     */
    public static boolean checkFirstUsage(ImageSource source, SharedPreferences preferences, Resources resources, boolean changeUsageAfterResult) {
        
        String key = "";
        switch (source) {
            case CAMERA: key = resources.getString(R.string.key_first_usage_camera); break;
            case CAMERA_SCREEN: key = resources.getString(R.string.key_first_usage_camera_screen); break;
            case MANUAL: key = resources.getString(R.string.key_first_usage_manual); break;
            case PREFERENCES: key = resources.getString(R.string.key_first_usage_prefs); break;
            case CURRENT_SUGGEST: key = resources.getString(R.string.key_first_usage_currentsuggest); break;
            case NEXT_SUGGEST: key = resources.getString(R.string.key_first_usage_nextsuggest); break;
            case FACEBOOK : key = resources.getString(R.string.key_first_usage_facebook); break;
            case WHOLE: key = resources.getString(R.string.key_first_usage_whole); break;
            // Any other source returns false without reading or writing preferences.
            default : return false;
        }
        
        // Once the WHOLE flag is set, every other source reports false and nothing is written for
        // it.
        if (!source.equals(ImageSource.WHOLE)) {
            if (preferences.getBoolean(resources.getString(R.string.key_first_usage_whole), false)) {
                return false;
            }
        }
        
        boolean firstUsage = preferences.getBoolean(key, false);
        
        // With changeUsageAfterResult false, a caller can check the state without using up the
        // first use.
        if (!firstUsage && changeUsageAfterResult) {
            preferences.edit().putBoolean(key, true).apply();
        }
        
        return !firstUsage;
    }
    
    public static void applyThemeToActivity(Activity activity) {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.StilColor));
        }
        
        ActionBar actionBar = activity.getActionBar();
        // getActionBar returns null when the activity's theme has no action bar; the background is
        // then skipped.
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.StilColor2Degree)));
        }
    }
    
    public static void setActionBarTitle(ActionBar actionBar, String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
    
    public static void applySavedLocale(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String lang = sharedPref.getString(context.getString(R.string.settings_locale_key), "");        
        Configuration config = context.getResources().getConfiguration();
        
        // An empty saved value keeps the system language, and a language equal to the current one
        // skips the update.
        if (!"".equals(lang) && !config.locale.getLanguage().equals(lang)) {
            Locale locale = new Locale(lang);
            // Sets both the process default Locale and the resources' configuration, so later
            // getString calls return text in the saved language.
            Locale.setDefault(locale);
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }
    
    /**
     * setBackground exists only from API 16, so older versions use setBackgroundDrawable with the
     * same drawable. Unlike the three methods below, this one leaves the activity theme untouched.
     */
    public static void setLayoutBackground(Activity currentActivity, LinearLayout myLayout, int resId) {
        int sdk = Build.VERSION.SDK_INT;
        Drawable drawable = ResourcesCompat.getDrawable(currentActivity.getResources(), resId, null);
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            myLayout.setBackgroundDrawable(drawable);
        } else {
            myLayout.setBackground(drawable);
        }
    }
    
    public static void setLayoutBackgroundAndTheme(Activity currentActivity, LinearLayout myLayout, int resId) {
        int sdk = Build.VERSION.SDK_INT;
        Drawable drawable = ResourcesCompat.getDrawable(currentActivity.getResources(), resId, null);
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            myLayout.setBackgroundDrawable(drawable);
        } else {
            myLayout.setBackground(drawable);
        }
        applyThemeToActivity(currentActivity);
    }
    
    public static void setListBackground(Activity currentActivity, ListView myList, int resId) {
        int sdk = Build.VERSION.SDK_INT;
        Drawable drawable = ResourcesCompat.getDrawable(currentActivity.getResources(), resId, null);
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            myList.setBackgroundDrawable(drawable);
        } else {
            myList.setBackground(drawable);
        }
        applyThemeToActivity(currentActivity);
    }
    
    public static void setScrollBackground(Activity currentActivity, ScrollView scrollView, int resId) {
        int sdk = Build.VERSION.SDK_INT;
        Drawable drawable = ResourcesCompat.getDrawable(currentActivity.getResources(), resId, null);
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
            scrollView.setBackgroundDrawable(drawable);
        } else {
            scrollView.setBackground(drawable);
        }
        applyThemeToActivity(currentActivity);
    }
    
    /**
     * MULTIPLY blends the brand color into the indeterminate drawable's pixels rather than
     * replacing them.
     */
    public static void tintProgressBar(ProgressBar pb, Resources res) {
        pb.getIndeterminateDrawable().setColorFilter(res.getColor(R.color.StilColor), PorterDuff.Mode.MULTIPLY);
    }
        
    /**
     * Highlights the view with id viewResourceId under a circular overlay and shows the string as
     * a tooltip placed by gravity. The view must be in the activity's current layout for
     * findViewById to find it.
     */
    public static void showTutorial(Activity activity, int viewResourceId, int stringResourceId, int gravity) {
        
        // Moves the tooltip from 200 px below its place up to it over 1000 ms with a bounce;
        // fillAfter keeps it at the end position.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 200, 0);
        animate.setDuration(1000);
        animate.setFillAfter(true);
        animate.setInterpolator(new BounceInterpolator());
        
        ToolTip toolTip = new ToolTip();
        toolTip.setDescription(activity.getString(stringResourceId));   
        toolTip.setTextColor(activity.getResources().getColor(R.color.StilColor));
        toolTip.setBackgroundColor(activity.getResources().getColor(R.color.StilColor2Degree));
        toolTip.setShadow(true);
        toolTip.setGravity(gravity);
        toolTip.setEnterAnimation(animate);

        
        Overlay overlay = new Overlay();
        overlay.setBackgroundColor(activity.getResources().getColor(R.color.StilColor2DegreeTransparent));
        overlay.disableClick(true);   
        overlay.setStyle(Overlay.Style.Circle);
        
        Pointer pointer = new Pointer();
        pointer.setColor(Color.WHITE);
        pointer.setGravity(Gravity.CENTER);
        
        TourGuide showcase = TourGuide.init(activity);
        showcase.with(TourGuide.Technique.Click);
        showcase.setPointer(pointer);
        showcase.setToolTip(toolTip);
        showcase.setOverlay(overlay);
        showcase.playOn(activity.findViewById(viewResourceId));
        // Saved for dismissTutorial; an earlier showcase still held here is replaced without
        // cleanUp.
        tutorial = showcase;
    }
    
    public static void openBuyClothes(Context context, Palette colorPallet) {
        Intent intent = new Intent(context, BuyClothesWithColorsActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The palette's first, second and third colors go out under these three keys.
        intent.putExtra("SHIRT_COLOR", colorPallet.getFirstColor());
        intent.putExtra("PANTS_COLOR", colorPallet.getSecondColor());
        intent.putExtra("SHOES_COLOR", colorPallet.getThirdColor());
        context.startActivity(intent);
    }
    
    public static void scheduleFacebookNotifier(SharedPreferences preferences, Context context, Resources resources) {
        // Both preferences default to true, so a fresh install schedules the notifier.
        boolean prefEnabled = preferences.getBoolean(resources.getString(R.string.settings_enabledisable_checkbox_key), true);
        if (!prefEnabled) {
            return;
        }
        
        boolean fbEnabled = preferences.getBoolean(resources.getString(R.string.settings_enabledisable_facebook_notif_key), true);
        if (!fbEnabled ) {
            return;
        }
        
        Intent fbNotifierIntent = new Intent(context, FacebookNewsfeedNotifierService.class);                    
        // Request code 0 and an intent naming only the service class make this equal to the
        // PendingIntent built in cancelFacebookNotifier, which is how that method finds this
        // alarm.
        PendingIntent pending = PendingIntent.getService(context, 0,
            fbNotifierIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
            Context.ALARM_SERVICE);
            
        
        Calendar calendar = Calendar.getInstance();
        
       
        // Fires right away, then every hour. An alarm already set for the same PendingIntent is
        // replaced.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HOUR, pending);
    
    }
    
    public static void openQuickTour(Context context, Activity activity) {
        Intent intent = new Intent(context, ScreenSlidePagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Must follow startActivity so the given enter and exit animations apply to that
        // transition. The intent is started from context, but the animation is set on activity.
        activity.overridePendingTransition(R.anim.slide_anim_lefttoright, R.anim.slide_anim_lefttoright_fromcenter);
    }
    
    public static void scheduleSuggestions(SharedPreferences preferences, Context context, Resources resources) {
        // Check if the notifications should be enabled or disabled
        boolean prefEnabled = preferences.getBoolean(resources.getString(R.string.settings_enabledisable_checkbox_key), true);
        if (!prefEnabled) {
            return;
        }

        // Let's create the intent for the alarm
        Intent weatherServiceIntent = new Intent(context, SuggestionMakerService.class);        
            
        
        // The schedule setting is an HH:mm string, default 06:00. A value without a colon, or with
        // non-digits, throws here and nothing is scheduled.
        String hourMin = preferences.getString(resources.getString(R.string.settings_schedule_key), "06:00");
        String[] hourAndMin = hourMin.split(":");
        int hour = Integer.parseInt(hourAndMin[0]);
        int min = Integer.parseInt(hourAndMin[1]);
        
        Calendar calendar = Calendar.getInstance();
        // If the chosen time has already passed today, scheduling starts tomorrow. For example, at
        // 07:30 a 06:00 setting gives tomorrow 06:00, while 07:30 itself stays today (an equal
        // minute is not less) and fires right away.
        if ((hour < calendar.get(Calendar.HOUR_OF_DAY)) ||
            (hour == calendar.get(Calendar.HOUR_OF_DAY) &&
             min < calendar.get(Calendar.MINUTE))) {
            // Increase by one day to actually start at the correct day
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        
        // Seconds and milliseconds keep their current values, so the trigger time is offset by
        // them within the minute.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        
        PendingIntent pending = PendingIntent.getService(context, 0,
            weatherServiceIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
            Context.ALARM_SERVICE);
        // Clears any alarm set by an earlier call for the same PendingIntent before the new one is
        // set; setInexactRepeating then lets the system shift delivery to batch alarms.
        alarmManager.cancel(pending);
        
        // One day in milliseconds == (1000 * 60 * 60 * 24)
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);


    }
    
    public static void openPopupDialog(Context context) {
        Intent intent = new Intent(context, PopupDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    public static void cancelFacebookNotifier(Context context) {
        Intent fbNotifierIntent = new Intent(context, FacebookNewsfeedNotifierService.class);                    
        // Built the same way as in scheduleFacebookNotifier. PendingIntent matching ignores extras
        // and compares the component, action, data, categories and request code, so this cancels
        // that alarm.
        PendingIntent pending = PendingIntent.getService(context, 0, fbNotifierIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pending);
    }
    
    public static void cancelSuggestions(Context context) {
        Intent weatherServiceIntent = new Intent(context, SuggestionMakerService.class);        
        // Matches the PendingIntent from scheduleSuggestions, so this removes the daily alarm; it
        // does not stop a service that is already running.
        PendingIntent pending = PendingIntent.getService(context, 0, weatherServiceIntent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pending);
    }
        

}
