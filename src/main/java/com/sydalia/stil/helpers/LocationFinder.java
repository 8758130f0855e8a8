/*
 * Gets one location fix for a caller by listening to the GPS and network providers at once and
 * reporting the first update from either. If none arrives within 20 seconds, it reports the newer
 * of the two providers' last known fixes, or null. requestLocation stores the callback, registers
 * a listener for each enabled provider and starts a one-shot timeout. The first listener to fire
 * cancels the timeout and unregisters both listeners; the timeout task instead unregisters both
 * and falls back. The callback, manager, timer and provider flags are instance state shared by
 * these paths, so a new request overwrites the previous one's.
 */
package com.sydalia.stil.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

public class LocationFinder {
    
    /**
     * Set on each requestLocation call and read by both listeners and the timeout task; a new
     * request replaces the earlier caller's callback.
     */
    LocationCallback callback;
    
    public static abstract class LocationCallback {
        public abstract void onLocationFound(Location location);
    }
    
    LocationManager locationManager;
    Timer timeoutTimer;
    /**
     * Flags from the latest requestLocation; the timeout task reads them to choose which
     * providers' last known fixes to ask for.
     */
    boolean gpsEnabled = false, networkEnabled = false;
    
    LocationListener gpsListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            // Cancelling the timer drops the pending timeout task, so the caller gets this fix and
            // not a later fallback. Removing both listeners makes the first fix from either
            // provider the only one delivered.
            timeoutTimer.cancel();
            callback.onLocationFound(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(networkListener);
        }

        public void onProviderDisabled(String provider) {}
        public void onProviderEnabled(String provider) {}
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };
    
    /**
     * Mirror of gpsListener with the providers swapped, so whichever provider reports first wins.
     */
    LocationListener networkListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            timeoutTimer.cancel();
            callback.onLocationFound(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
        }

        public void onProviderDisabled(String provider) {}
        public void onProviderEnabled(String provider) {}
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };
    
    public void requestLocation(Activity activity, LocationCallback callback) {
        this.callback = callback;
        
        if (locationManager == null) {
            locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);
        }
     
        try {
            // A failed check is only printed and leaves the flag at its earlier value, which is
            // false on the first call.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
     
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // With both providers off, nothing is registered and no timeout is set, so the callback
        // never runs for this call.
        if (!gpsEnabled && !networkEnabled) {
            return;
        }
        
        if (gpsEnabled) {
            // Either permission is enough to go on. Without both, a request goes out with code 1
            // and the method returns with no listener or timeout; nothing in this class retries
            // after a grant, so requestLocation has to be called again.
            if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED  && 
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {


                ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);

                    return;
            }
                
            // A minimum time and distance of 0 ask for every update; the first one ends the
            // request in the listener.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
        }
        
        if (networkEnabled) {
            
            if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED  && 
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {


                // Same check under request code 2, so a permission result can tell which branch
                // asked. A missing permission reaches this point only when GPS is off, since
                // otherwise the GPS branch has already returned.
                ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    2);

                    return;
            }
            
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
        }
     
        // A timeout still pending from an earlier request is replaced by this one.
        if (timeoutTimer != null)
            timeoutTimer.cancel();
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new LocationTimeoutTask(activity), 20000); // Give up waiting after 20 seconds
    }
    
    
    /**
     * Runs on the Timer's own background thread, not the UI thread, so the callback it invokes
     * runs there too.
     */
    class LocationTimeoutTask extends TimerTask {
        
        private Activity activity;
        
        public LocationTimeoutTask(Activity activity) {
            this.activity = activity;
        }
        
        @Override
        public void run() {
            // The timer has done its one task: cancelling it ends its thread.
            timeoutTimer.cancel();
            // Live updates are stopped first, so a late fix cannot reach the callback after the
            // fallback below.
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
            
            Location gpsLocation = null, networkLocation = null;
            
            // Only providers that were on at request time are read. If permission is now missing,
            // it asks again with the same codes as requestLocation and leaves that location null.
            if (gpsEnabled) {
                if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED  ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    
                    gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        1);
                }
            }
            if (networkEnabled) {
                if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED  ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    
                    networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        2);
                }
            }

            // With both fixes, the one with the larger getTime wins. For example, GPS at 1000 ms
            // and network at 2000 ms gives the network fix; equal times also give the network fix.
            if (gpsLocation != null && networkLocation != null) {
                if (gpsLocation.getTime() > networkLocation.getTime()) {
                    callback.onLocationFound(gpsLocation);
                } else {
                    callback.onLocationFound(networkLocation);
                }
                return;
            }
            if (gpsLocation != null) {
                callback.onLocationFound(gpsLocation);
                return;
            }
            if (networkLocation != null) {
                callback.onLocationFound(networkLocation);
                return;
            }
            // Neither provider had a last known fix, so callers must handle a null location.
            callback.onLocationFound(null);
        }
        
    }
}
