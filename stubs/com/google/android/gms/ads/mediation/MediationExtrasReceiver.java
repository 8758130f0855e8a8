// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the type of a mediation adapter that takes network extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
