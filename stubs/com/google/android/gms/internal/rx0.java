// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: video lifecycle callbacks wrapped for a video controller.
package com.google.android.gms.internal;

import com.google.android.gms.ads.h;

public final class rx0 {
    public final h.a_2 callbacks;

    public rx0(h.a_2 callbacks) {
        this.callbacks = callbacks;
    }
}
