// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: video lifecycle callbacks wrapped for a video controller.
package com.google.android.gms.internal;

import com.google.android.gms.ads.VideoController;

public final class rx0 {
    public final VideoController.VideoLifecycleCallbacks callbacks;

    public rx0(VideoController.VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
