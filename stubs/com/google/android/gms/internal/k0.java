// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: a marker annotation.
package com.google.android.gms.internal;

public @interface k0 {
}
