// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the ad loader
// behind g_2. No ad server is reached, so a request and the listeners and settings go nowhere.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.m.b_2;

public final class fx0 {
    public fx0(Context context) {
    }

    public void g(bx0 request) {
    }

    public void a(a_2 listener) {
    }

    public void f(ou0 listener) {
    }

    public void b(String adUnitId) {
    }

    public void d(b_2 listener) {
    }

    public void c(boolean manualImpressions) {
    }

    public void h(boolean immersive) {
    }

    public void e() {
    }
}
