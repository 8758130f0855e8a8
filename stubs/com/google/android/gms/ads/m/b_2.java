// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the app event listener.
package com.google.android.gms.ads.m;

public interface b_2 {
}
