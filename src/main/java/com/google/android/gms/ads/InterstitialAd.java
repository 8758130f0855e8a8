/*
 * Wraps one fx0 created from the context: each public method forwards its argument to a single fx0
 * method, with loadAd passing the request's bx0 from AdRequest.a() and show() calling e() with no
 * arguments.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.fx0;
import com.google.android.gms.internal.ou0;

public final class InterstitialAd {
    private final fx0 a;

    public InterstitialAd(Context context) {
        this.a = new fx0(context);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final void loadAd(AdRequest request) {
        // A null request throws NullPointerException here, before fx0 is reached.
        this.a.g(request.a());
    }

    public final void setAdListener(AdListener listener) {
        this.a.a(listener);
        // A listener that is also an ou0 is registered through both a() and f(). Null clears both,
        // and any other listener leaves f() unchanged.
        if (listener != null && (listener instanceof ou0)) {
            this.a.f((ou0) listener);
        } else if (listener == null) {
            this.a.f(null);
        }
    }

    public final void setAdUnitId(String str) {
        // Passed on unchecked, null included.
        this.a.b(str);
    }

    public final void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.a.d(listener);
    }

    public final void setImmersiveMode(boolean value) {
        this.a.c(value);
    }

    public final void g(boolean value) {
        // Forwards straight to h(); this class keeps no state of its own besides the fx0.
        this.a.h(value);
    }

    public final void show() {
        this.a.e();
    }
}
