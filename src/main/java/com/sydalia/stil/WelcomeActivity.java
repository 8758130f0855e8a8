/*
 * Shows a welcome screen with its own background and theme for one second, then replaces itself
 * with SplashScreenActivity in a fresh task. Resume and pause are reported to the Facebook app
 * events logger.
 */
package com.sydalia.stil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.sydalia.stil.helpers.StilUiHelper;

import com.facebook.appevents.AppEventsLogger;

public class WelcomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_screen_layout);

        StilUiHelper.setLayoutBackground(this, (LinearLayout) findViewById(R.id.welcome_screen_layout), R.drawable.background_welcome);
        StilUiHelper.applyThemeToActivity(this);
        // The Handler is created on the UI thread, so the delayed runnable runs there after 1000
        // ms.
        new Handler().postDelayed(new Runnable () {
            @Override
            public void run() {
                Intent intent = new Intent(WelcomeActivity.this, SplashScreenActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every earlier activity of the task, so
                // back from the splash screen cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                startActivity(intent);
            }
        }, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with activateApp in onResume so the logger can measure time spent on this screen.
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppEventsLogger.activateApp(this);
    }
}
