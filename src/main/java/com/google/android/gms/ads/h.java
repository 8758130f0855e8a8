package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.h0;
import com.google.android.gms.internal.ga;
import com.google.android.gms.internal.k0;
import com.google.android.gms.internal.rx0;
import com.google.android.gms.internal.tw0;

/**
 * Holds a video controller and lifecycle callbacks under one lock. Whichever arrives second links
 * the two.
 */
@k0
public final class h {
    private a_2 c;
    private final Object a = new Object();
    private tw0 b;

    /**
     * Every method throws NullPointerException unless overridden.
     */
    public static class a_2 {
        public void a() {
            throw null;
        }

        public void b(boolean value) {
            throw null;
        }

        public void c() {
            throw null;
        }

        public void d() {
            throw null;
        }

        public void e() {
            throw null;
        }
    }

    /**
     * Reads under the lock so a controller set on another thread is seen. Returns null until b()
     * has been called.
     */
    public final tw0 c() {
        tw0 controller;
        synchronized (this.a) {
            controller = this.b;
        }
        return controller;
    }

    public final void b(tw0 controller) {
        synchronized (this.a) {
            this.b = controller;
            if (this.c != null) {
                // Re-sends the stored callbacks to the new controller while still holding the
                // lock.
                a(this.c);
            }
        }
    }

    public final void a(a_2 callbacks) {
        // Null callbacks throw before the lock is taken. A RemoteException from the controller is
        // only logged, and the callbacks stay stored.
        h0.d(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.a) {
            this.c = callbacks;
            if (this.b != null) {
                try {
                    this.b.k8(new rx0(callbacks));
                } catch (RemoteException e) {
                    ga.d("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }
}
