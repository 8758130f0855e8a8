/*
 * Exercises LocationFinder's timeout task on its own. The test sets the finder's fields directly
 * instead of starting a search, runs the task synchronously and reads what it passed to the
 * callback. Last known fixes are set through the shadow LocationManager between runs, so each run
 * sees the fixes set just before it.
 */
package com.sydalia.stil.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

/** After the timeout, the newer of the two last known fixes is reported, or null for none. */
@RunWith(RobolectricTestRunner.class)
public class LocationFinderTest {
    /**
     * Starts non-null, so the null assertion proves the callback ran with null rather than never
     * running.
     */
    private Location found = new Location("none");

    @Test
    public void timeoutReportsTheNewerLastKnownFixOrNull() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager locations = shadowOf(manager);
        LocationFinder finder = new LocationFinder();
        finder.timeoutTimer = new java.util.Timer();
        finder.locationManager = manager;
        finder.gpsEnabled = true;
        finder.networkEnabled = true;
        finder.callback = new LocationFinder.LocationCallback() {
            @Override
            public void onLocationFound(Location location) {
                found = location;
            }
        };

        // With no last known fix from either provider, the callback gets null.
        finder.new LocationTimeoutTask(activity).run();
        assertNull(found);

        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setTime(2000);
        Location network = new Location(LocationManager.NETWORK_PROVIDER);
        network.setTime(1000);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, gps);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
        // The GPS fix is newer (2000 against 1000), so it wins.
        finder.new LocationTimeoutTask(activity).run();
        assertEquals(LocationManager.GPS_PROVIDER, found.getProvider());

        network.setTime(2000);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, network);
        // With equal times (2000 each) the network fix wins, so a tie goes to network.
        finder.new LocationTimeoutTask(activity).run();
        assertEquals(LocationManager.NETWORK_PROVIDER, found.getProvider());
    }
}
