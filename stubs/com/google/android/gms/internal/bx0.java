// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the built
// ad request.
package com.google.android.gms.internal;

public final class bx0 {
    public bx0(cx0 builder) {
    }
}
