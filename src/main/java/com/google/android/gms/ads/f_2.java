/*
 * Holds one method that never returns a value, because it always throws NullPointerException.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.jv0;
import com.google.android.gms.internal.k0;

@k0
public final class f_2 {
    public final jv0 a() {
        throw null;
    }
}
