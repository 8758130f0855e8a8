// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the extra listener type InterstitialAd.setAdListener() registers.
package com.google.android.gms.internal;

public interface ou0 {
}
