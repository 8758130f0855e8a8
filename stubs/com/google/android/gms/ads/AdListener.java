// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the ad listener.
package com.google.android.gms.ads;

/**
 * Declares none of the SDK's callbacks, such as onAdLoaded or onAdClosed.
 */
public abstract class AdListener {
}
