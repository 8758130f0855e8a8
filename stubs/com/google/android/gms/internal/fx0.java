// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the ad loader behind g_2. No ad server is reached: a request is only kept as the last one loaded.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.m.b_2;

public final class fx0 {
    private final Context context;
    private a_2 listener;
    private ou0 clickListener;
    private b_2 appEventListener;
    private String adUnitId;
    private boolean manualImpressions;
    private boolean immersive;
    private bx0 lastRequest;

    public fx0(Context context) {
        this.context = context;
    }

    public void g(bx0 request) {
        lastRequest = request;
    }

    public void a(a_2 value) {
        listener = value;
    }

    public void f(ou0 value) {
        clickListener = value;
    }

    public void b(String value) {
        adUnitId = value;
    }

    public void d(b_2 value) {
        appEventListener = value;
    }

    public void c(boolean value) {
        manualImpressions = value;
    }

    public void h(boolean value) {
        immersive = value;
    }

    public void e() {
        lastRequest = null;
    }
}
