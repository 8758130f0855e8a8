// Stand-in (stubs/) for part of the Facebook Android SDK, whose Graph and sign-in servers cannot be had here: app event logging. Nothing is sent: activation and deactivation are only logged.
package d.a.y;

import android.content.Context;
import android.util.Log;

public final class a_2 {
    public static void m(Context context) {
        Log.d("AppEvents", "activated " + context.getClass().getSimpleName());
    }

    public static void q(Context context) {
        Log.d("AppEvents", "deactivated " + context.getClass().getSimpleName());
    }
}
