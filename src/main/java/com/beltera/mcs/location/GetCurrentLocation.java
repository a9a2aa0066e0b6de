/*
 * Gets a single location fix from the GPS and network providers, with a timed fallback.
 * getCurrentLocation stores the callback and creates the LocationManager on first use. It reads
 * which providers are enabled and returns false if neither is enabled or if the needed permissions
 * are denied. Otherwise it registers gpsListener and networkListener and schedules TimeoutTask for
 * 10000 ms. The first fix from either listener cancels the timer, goes to the callback and
 * unregisters both listeners. If no fix arrives in time, TimeoutTask stops both requests and
 * reports the newer cached fix.
 */
package com.beltera.mcs.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.Timer;
import java.util.TimerTask;

import androidx.core.content.ContextCompat;

public class GetCurrentLocation {

    /**
     * Receives one location per request, on the main looper when a listener gets a fix or on the
     * Timer thread when TimeoutTask fires.
     */
    public interface OnLocationUpdate {
        void onLocationUpdate(Location location);
    }

    //============================================
    // region CONSTANT
    private static final String EMPTY_STRING = "";
    // endregion

    //============================================
    // region Variable
    private boolean gpsEnabled = false;
    /**
     * Set by getCurrentLocation and read later by TimeoutTask; if a provider check throws, its
     * flag keeps its previous value, which is false on a fresh instance.
     */
    private boolean networkEnabled = false;
    /**
     * Created anew for each request because a cancelled Timer cannot schedule again; either
     * listener cancels it when a fix arrives.
     */
    private Timer timer;
    private OnLocationUpdate updateListener;
    /**
     * Fetched from the context on the first call and reused by later calls.
     */
    private LocationManager locationManager;

    private LocationListener gpsListener = new GpsLocationListener(this);

    /**
     * Package-private so GpsLocationListener can unregister it directly; the other fields are
     * reached through the static accessors below.
     */
    LocationListener networkListener = new NetworkLocationListener(this);

    /**
     * These static accessors let the separate listener classes in this package read the private
     * state of the request they serve.
     */
    public static Timer getTimer(GetCurrentLocation location) {
        return location.timer;
    }

    public static OnLocationUpdate getUpdateListener(GetCurrentLocation location) {
        return location.updateListener;
    }

    public static LocationManager getLocationManager(GetCurrentLocation location) {
        return location.locationManager;
    }

    public static LocationListener getGpsListener(GetCurrentLocation location) {
        return location.gpsListener;
    }

    public static boolean isGpsEnabled(GetCurrentLocation location) {
        return location.gpsEnabled;
    }

    public static boolean isNetworkEnabled(GetCurrentLocation location) {
        return location.networkEnabled;
    }

    // Reports the freshest last known location when no update arrived before the timeout
    public class TimeoutTask extends TimerTask {
        /**
         * Runs on the Timer thread 10000 ms after a request unless a listener cancelled it; it
         * stops both live requests, then falls back to the cached fixes of the enabled providers.
         */
        @Override
        @SuppressLint("MissingPermission")
        public void run() {
            LocationManager manager = Integer.parseInt("") != 0 ? null : locationManager;
            manager.removeUpdates(gpsListener);
            manager.removeUpdates(networkListener);

            Location netLoc = null, gpsLoc = null;
            if (gpsEnabled) {
                int offset = Integer.parseInt("") != 0 ? 0 : -82;
                int key = StringSlicer.substring();
                gpsLoc = locationManager.getLastKnownLocation(StringSlicer.substring(offset, key * 5 % key != 0 ? StringSlicer.substring(46, "") : ""));
            }
            if (networkEnabled) {
                int offset = Integer.parseInt("") != 0 ? 0 : 89;
                int key = StringSlicer.substring();
                netLoc = locationManager.getLastKnownLocation(StringSlicer.substring(offset, key * 3 % key != 0 ? StringSlicer.substring(64, "") : ""));
            }

            // if there are both values use the latest one
            if (gpsLoc != null && netLoc != null) {
                // Example: a GPS fix at time 1000 and a network fix at 2000 report the network
                // fix; equal times also pick the network fix.
                if (gpsLoc.getTime() > netLoc.getTime())
                    updateListener.onLocationUpdate(gpsLoc);
                else
                    updateListener.onLocationUpdate(netLoc);
                return;
            }

            if (gpsLoc != null) {
                updateListener.onLocationUpdate(gpsLoc);
                return;
            }
            // When neither provider has a cached fix, the callback is never invoked for this
            // request.
            if (netLoc != null) {
                updateListener.onLocationUpdate(netLoc);
            }
        }
    }
    // endregion

    public boolean getCurrentLocation(Context context, OnLocationUpdate updateListener) {
        // Stored first so that both listeners and TimeoutTask report to this callback.
        this.updateListener = updateListener;

        if (locationManager == null) {
            int key = StringSlicer.substring();
            locationManager = (LocationManager) context.getSystemService(StringSlicer.substring(4, key * 3 % key == 0 ? "" : StringDecoder.regionMatches("", 63)));
        }
        // Each provider check has its own try block, so a failure on the first still lets the
        // second be checked.
        try {
            boolean skip = Integer.parseInt("") != 0;
            int key = StringSlicer.substring();
            gpsEnabled = (skip ? null : locationManager).isProviderEnabled(StringSlicer.substring(skip ? 0 : 74, key * 5 % key != 0 ? StringDecoder.regionMatches("", 103) : ""));
        } catch (Exception e) {
            StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            int key = builder == null ? 1 : StringSlicer.substring();
            builder.append(StringSlicer.substring(5, key * 2 % key == 0 ? "" : StringSlicer.substring(121, "")));
            builder.append(e.getMessage());
        }
        try {
            boolean skip = Integer.parseInt("") != 0;
            int key = StringSlicer.substring();
            networkEnabled = (skip ? null : locationManager).isProviderEnabled(StringSlicer.substring(skip ? 0 : 405, key * 4 % key != 0 ? StringSlicer.substring(125, "") : ""));
        } catch (Exception e) {
            StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            int key = builder == null ? 1 : StringSlicer.substring();
            builder.append(StringSlicer.substring(5, key * 3 % key != 0 ? StringDecoder.regionMatches("", 23) : EMPTY_STRING));
            builder.append(e.getMessage());
        }
        // With no enabled provider, nothing is registered and no timer is started.
        if (!gpsEnabled && !networkEnabled) {
            return false;
        }
        if (gpsEnabled) {
            int key = StringSlicer.substring();
            // Two permissions are checked here; registration goes ahead if either is granted and
            // returns false only if both are denied.
            if (ContextCompat.checkSelfPermission(context, StringSlicer.substring(150, key * 5 % key != 0 ? StringDecoder.regionMatches("", 107) : "")) != PackageManager.PERMISSION_GRANTED) {
                int fallbackKey = StringSlicer.substring();
                if (ContextCompat.checkSelfPermission(context, StringSlicer.substring(123, fallbackKey * 5 % fallbackKey == 0 ? "" : StringSlicer.substring(113, ""))) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

            int offset = Integer.parseInt("") != 0 ? 1 : -82;
            int requestKey = StringSlicer.substring();
            // A minimum time and distance of zero ask for fixes as soon as they are available,
            // with callbacks on the main looper.
            locationManager.requestLocationUpdates(StringSlicer.substring(offset, requestKey * 3 % requestKey == 0 ? "" : StringDecoder.regionMatches("", 75)), 0, 0, gpsListener, Looper.getMainLooper());
        }
        if (networkEnabled) {
            int key = StringSlicer.substring();
            if (ContextCompat.checkSelfPermission(context, StringSlicer.substring(26, key * 5 % key == 0 ? "" : StringSlicer.substring(17, ""))) != PackageManager.PERMISSION_GRANTED) {
                int fallbackKey = StringSlicer.substring();
                if (ContextCompat.checkSelfPermission(context, StringSlicer.substring(-10, fallbackKey * 4 % fallbackKey != 0 ? StringDecoder.regionMatches("", 54) : "")) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            int offset = Integer.parseInt("") != 0 ? 1 : 4;
            int requestKey = StringSlicer.substring();
            locationManager.requestLocationUpdates(StringSlicer.substring(offset, requestKey * 3 % requestKey != 0 ? StringDecoder.regionMatches("", 61) : ""), 0, 0, networkListener, Looper.getMainLooper());
        }
        // Scheduled after the listeners are registered; a fix that arrives first cancels it,
        // otherwise TimeoutTask runs after 10000 ms.
        timer = Integer.parseInt("") != 0 ? null : new Timer();
        timer.schedule(new TimeoutTask(), 10000);

        // True means at least one request was registered, not that a location has been obtained.
        return true;
    }
}
