/*
 * Collects ad targeting settings in a Builder that forwards each setter to one method of its cx0,
 * then turns that cx0 into a bx0 held by a request that has no setters. The request's only use
 * shown is a(), whose bx0 InterstitialAd.loadAd hands to fx0.g.
 */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;
import com.google.android.gms.internal.bx0;
import com.google.android.gms.internal.cx0;

import java.util.Date;

/**
 * Immutable request built by Builder, holding a bx0 made from the builder's cx0.
 */
public final class AdRequest {
    /**
     * Set once in the constructor and never reassigned; a() is the only way out.
     */
    private final bx0 a;

    private AdRequest(Builder builder) {
        this.a = new bx0(builder.a);
    }

    public final bx0 a() {
        return this.a;
    }

    public static final class Builder {
        /**
         * Created in the constructor and never replaced; every setter forwards to it and returns
         * this, so calls can be chained.
         */
        private final cx0 a;

        public Builder() {
            this.a = new cx0();
            // Every builder starts with this fixed value passed to e(), the same call
            // addTestDevice(String) makes.
            this.a.e("B3EEABB8EE11C2BE770B684D95219ECB");
        }

        public final Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> cls, Bundle bundle) {
            this.a.b(cls, bundle);
            // The fixed value is also passed to f() only for AdMobAdapter with "_emulatorLiveAds"
            // true. A null bundle throws here when cls is AdMobAdapter.
            if (cls.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
                this.a.f("B3EEABB8EE11C2BE770B684D95219ECB");
            }
            return this;
        }

        public final Builder addKeyword(String str) {
            this.a.d(str);
            return this;
        }

        /**
         * Each call creates a new AdRequest from the builder's current cx0.
         */
        public final AdRequest build() {
            return new AdRequest(this);
        }

        public final Builder setBirthday(Date date) {
            this.a.c(date);
            return this;
        }

        public final Builder setGender(int i) {
            // The int is forwarded as is; no range is checked here.
            this.a.x(i);
            return this;
        }

        public final Builder setIsDesignedForFamilies(boolean value) {
            this.a.s(value);
            return this;
        }

        public final Builder setLocation(Location location) {
            this.a.h(location);
            return this;
        }

        public final Builder tagForChildDirectedTreatment(boolean value) {
            this.a.q(value);
            return this;
        }

        /**
         * Uses the same e() as the constructor, so passing the constructor's fixed value reaches
         * e() a second time.
         */
        public final Builder addTestDevice(String str) {
            this.a.e(str);
            return this;
        }
    }
}
