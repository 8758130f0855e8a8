package com.google.android.gms.ads;

import com.google.android.gms.internal.k0;
import com.google.android.gms.internal.sx0;

@k0
public final class i {
    private final boolean a;
    private final boolean b;
    private final boolean c;

    /**
     * Copies options fields e, f and g into c(), b() and a() respectively, so later changes to
     * options are not reflected.
     */
    public i(sx0 options) {
        this.a = options.e;
        this.b = options.f;
        this.c = options.g;
    }

    public final boolean a() {
        return this.c;
    }

    public final boolean b() {
        return this.b;
    }

    public final boolean c() {
        return this.a;
    }
}
