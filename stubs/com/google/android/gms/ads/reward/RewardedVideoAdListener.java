// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the rewarded video ad listener.
package com.google.android.gms.ads.reward;

/**
 * Declares none of the SDK's callbacks, such as onRewarded.
 */
public interface RewardedVideoAdListener {
}
