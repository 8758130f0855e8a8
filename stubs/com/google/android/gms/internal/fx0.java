// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the ad loader
// behind InterstitialAd. No ad server is reached, so a request and the listeners and settings go
// nowhere.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class fx0 {
    public fx0(Context context) {
    }

    public void g(bx0 request) {
    }

    public void a(AdListener listener) {
    }

    public void f(ou0 listener) {
    }

    public void b(String adUnitId) {
    }

    public void d(RewardedVideoAdListener listener) {
    }

    public void c(boolean immersiveMode) {
    }

    public void h(boolean value) {
    }

    public void e() {
    }
}
