/*
 * Lets tests wait on background work: await polls the condition, runs queued main-looper work and
 * sleeps 20 ms between checks, and fails after 15 seconds.
 */
package com.sydalia.stil;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** Waits for work done on other threads (tasks, HTTP) while the main looper runs. */
final class TestSupport {
    static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
