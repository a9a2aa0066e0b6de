/*
 * Handles network-provider fixes for one GetCurrentLocation request, mirroring the GPS listener. A
 * fix cancels the timeout, goes to the request's callback and then unregisters this listener and
 * the GPS listener. Provider state changes do nothing.
 */
package com.beltera.mcs.location;

import android.location.Location;
import android.location.LocationListener;

class NetworkLocationListener implements LocationListener {
    final GetCurrentLocation outer;

    public NetworkLocationListener(GetCurrentLocation outer) {
        this.outer = outer;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null is possible if a fix arrives before getCurrentLocation has created the timer.
        if (GetCurrentLocation.getTimer(outer) != null) {
            GetCurrentLocation.getTimer(outer).cancel();
        }
        // The fix is reported first; afterwards both requests are removed so TimeoutTask and the
        // GPS listener report nothing more.
        GetCurrentLocation.getUpdateListener(outer).onLocationUpdate(location);
        (Integer.parseInt("0") != 0 ? null : GetCurrentLocation.getLocationManager(outer)).removeUpdates(this);
        (Integer.parseInt("0") != 0 ? null : GetCurrentLocation.getLocationManager(outer)).removeUpdates(GetCurrentLocation.getGpsListener(outer));
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }
}
