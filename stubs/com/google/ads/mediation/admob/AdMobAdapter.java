// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the AdMob mediation adapter.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
