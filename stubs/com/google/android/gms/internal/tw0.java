// Stand-in (stubs/) for part of the Google Mobile Ads SDK, which is not rebuilt here: a video controller.
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface tw0 {
    void k8(rx0 callbacks) throws RemoteException;
}
