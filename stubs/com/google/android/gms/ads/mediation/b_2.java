// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the mediation network extras type.
package com.google.android.gms.ads.mediation;

public interface b_2 {
}
