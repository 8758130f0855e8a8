/*
 * Lets code on any thread hand over a tw0 controller through b() and lifecycle callbacks through
 * setVideoLifecycleCallbacks, in either order. Both fields are read and written only under one
 * lock. Whenever callbacks reach a controller they go wrapped in a new rx0 through k8, and c()
 * lets readers fetch whichever controller is current.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ga;
import com.google.android.gms.internal.k0;
import com.google.android.gms.internal.rx0;
import com.google.android.gms.internal.tw0;

/**
 * Holds a video controller and lifecycle callbacks under one lock. Whichever arrives second links
 * the two.
 */
@k0
public final class VideoController {
    /**
     * Never set to null, since setVideoLifecycleCallbacks rejects null; once set, it is resent to
     * every later non-null controller.
     */
    private VideoLifecycleCallbacks callbacks;
    /**
     * Guards both fields; b() calls setVideoLifecycleCallbacks while holding it, which works
     * because Java monitors are reentrant.
     */
    private final Object lock = new Object();
    private tw0 controller;

    /**
     * Every method throws NullPointerException unless overridden.
     */
    public static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
            throw null;
        }

        public void onVideoMute(boolean value) {
            throw null;
        }

        public void onVideoPause() {
            throw null;
        }

        public void onVideoPlay() {
            throw null;
        }

        public void onVideoStart() {
            throw null;
        }
    }

    /**
     * Reads under the lock so a controller set on another thread is seen. Returns null until b()
     * has been called.
     */
    public final tw0 c() {
        tw0 controller;
        synchronized (this.lock) {
            controller = this.controller;
        }
        return controller;
    }

    public final void b(tw0 controller) {
        synchronized (this.lock) {
            // Null is accepted: the callbacks then stay stored and are not sent until a later
            // non-null controller arrives.
            this.controller = controller;
            if (this.callbacks != null) {
                // Re-sends the stored callbacks to the new controller while still holding the
                // lock.
                setVideoLifecycleCallbacks(this.callbacks);
            }
        }
    }

    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Null callbacks throw before the lock is taken. A RemoteException from the controller is
        // only logged, and the callbacks stay stored.
        Preconditions.checkNotNull(callbacks, "VideoLifecycleCallbacks may not be null.");
        synchronized (this.lock) {
            this.callbacks = callbacks;
            if (this.controller != null) {
                try {
                    // Each call wraps the callbacks in a fresh rx0, so setting callbacks twice on
                    // one controller sends two wrappers.
                    this.controller.k8(new rx0(callbacks));
                } catch (RemoteException e) {
                    ga.d("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }
        }
    }
}
