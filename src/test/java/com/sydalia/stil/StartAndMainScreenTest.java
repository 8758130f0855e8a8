/*
 * Robolectric tests for the launch path and the main screen. The first test starts the manifest's
 * launcher activity and expects WelcomeActivity to log its activation. After one second of looper
 * time it expects the hand-over to SplashScreenActivity and the welcome screen to finish, then
 * prints the title and button labels. The second test checks the start-up alarms, the first-use
 * hint and the screen each button opens.
 */
package com.sydalia.stil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMainScreenTest {

    /** Also the README's start command: starts the manifest's launcher activity and prints the main screen. */
    @Test
    public void launcherActivityHandsOverToTheMainScreenAfterOneSecond() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(welcome instanceof WelcomeActivity);
        assertEquals("activated WelcomeActivity", ShadowLog.getLogsForTag("AppEvents").get(0).msg);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        SplashScreenActivity main = Robolectric.buildActivity(SplashScreenActivity.class, next).setup().get();
        StringBuilder shown = new StringBuilder("Main screen \"" + main.getTitle() + "\":");
        ViewGroup buttons = main.findViewById(R.id.splash_screen_layout);
        // Every child of the layout is cast to TextView, so a non-text child there would make this
        // loop throw.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            shown.append(" [").append(((TextView) buttons.getChildAt(i)).getText()).append(']');
        }
        System.out.println(shown);
    }

    @Test
    public void mainScreenSetsTheAlarmsOpensEveryScreenAndShowsOneHint() {
        SplashScreenActivity main = Robolectric.setupActivity(SplashScreenActivity.class);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // Start-up alone sets two alarms.
        assertEquals(2, alarms.getScheduledAlarms().size());

        // The hint appears within 600 ms of looper time and is found by its text anywhere under
        // the content view.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        TextView hint = findText((ViewGroup) main.findViewById(android.R.id.content), main.getString(R.string.first_usage_current_suggest_text));
        assertNotNull(hint);

        int[] buttons = {R.id.bt_current_suggestion, R.id.bt_next_suggestion, R.id.bt_camera, R.id.bt_manual, R.id.bt_preferences};
        Class<?>[] screens = {PopupDialogActivity.class, PopupDialogActivity.class, GetCameraColorActivity.class, ManualActivity.class, StilPreferencesActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // After the button clicks the hint has been removed from the view tree.
        assertEquals(null, hint.getParent());
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string, or null.
     * contentEquals compares characters, so styled text still matches.
     */
    static TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
