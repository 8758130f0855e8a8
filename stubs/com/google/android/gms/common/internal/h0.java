// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: its argument check.
package com.google.android.gms.common.internal;

public final class h0 {
    public static <T> T d(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
