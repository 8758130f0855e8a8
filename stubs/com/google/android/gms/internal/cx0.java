// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the mutable ad request that c_2.a_2 fills.
package com.google.android.gms.internal;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class cx0 {
    final Set<String> testDevices = new HashSet<>();
    final Set<String> keywords = new HashSet<>();
    final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
    Date birthday;
    int gender = -1;
    Location location;
    boolean childDirected;
    boolean designedForFamilies;

    public void e(String device) {
        testDevices.add(device);
    }

    public void f(String device) {
        testDevices.add(device);
    }

    public void b(Class<?> adapter, Bundle extras) {
        networkExtras.put(adapter, extras);
    }

    public void d(String keyword) {
        keywords.add(keyword);
    }

    public void c(Date date) {
        birthday = date;
    }

    public void x(int value) {
        gender = value;
    }

    public void s(boolean value) {
        childDirected = value;
    }

    public void h(Location value) {
        location = value;
    }

    public void q(boolean value) {
        designedForFamilies = value;
    }
}
