// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: video options.
package com.google.android.gms.internal;

public final class sx0 {
    public boolean e;
    public boolean f;
    public boolean g;
}
