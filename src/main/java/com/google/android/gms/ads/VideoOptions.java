/*
 * Read-only snapshot of three video flags taken from an sx0 in the constructor; the getters only
 * return the stored booleans.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.k0;
import com.google.android.gms.internal.sx0;

@k0
public final class VideoOptions {
    private final boolean startMuted;
    private final boolean customControlsRequested;
    private final boolean clickToExpandRequested;

    /**
     * Copies options fields e, f and g into getStartMuted(), getCustomControlsRequested() and
     * getClickToExpandRequested() respectively, so later changes to options are not reflected.
     */
    public VideoOptions(sx0 options) {
        // A null options argument throws NullPointerException on this first field read.
        this.startMuted = options.e;
        this.customControlsRequested = options.f;
        this.clickToExpandRequested = options.g;
    }

    public final boolean getClickToExpandRequested() {
        return this.clickToExpandRequested;
    }

    public final boolean getCustomControlsRequested() {
        return this.customControlsRequested;
    }

    public final boolean getStartMuted() {
        return this.startMuted;
    }
}
