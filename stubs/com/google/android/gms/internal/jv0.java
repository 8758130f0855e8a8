// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: the type f_2.a() names.
package com.google.android.gms.internal;

public interface jv0 {
}
