// Stand-in (stubs/) for part of the Facebook Android SDK, whose Graph and sign-in servers cannot be had here: app event logging. Nothing is sent: activation and deactivation are only logged.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public final class AppEventsLogger {
    public static void activateApp(Context context) {
        Log.d("AppEvents", "activated " + context.getClass().getSimpleName());
    }

    public static void deactivateApp(Context context) {
        Log.d("AppEvents", "deactivated " + context.getClass().getSimpleName());
    }
}
