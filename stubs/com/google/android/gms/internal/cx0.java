// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the mutable
// ad request that AdRequest.Builder fills. With no ad server, its settings go nowhere.
package com.google.android.gms.internal;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;

public final class cx0 {
    public void e(String testDevice) {
    }

    public void f(String testDevice) {
    }

    public void b(Class<?> adapter, Bundle extras) {
    }

    public void d(String keyword) {
    }

    public void c(Date birthday) {
    }

    public void x(int gender) {
    }

    public void s(boolean designedForFamilies) {
    }

    public void h(Location location) {
    }

    public void q(boolean childDirected) {
    }
}
