// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: its logger.
package com.google.android.gms.internal;

import android.util.Log;

public final class ga {
    public static void d(String message, Throwable error) {
        Log.d("Ads", message, error);
    }
}
