// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the immutable ad request, a copy of a cx0.
package com.google.android.gms.internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class bx0 {
    public final Set<String> testDevices;
    public final Set<String> keywords;

    public bx0(cx0 builder) {
        testDevices = Collections.unmodifiableSet(new HashSet<>(builder.testDevices));
        keywords = Collections.unmodifiableSet(new HashSet<>(builder.keywords));
    }
}
