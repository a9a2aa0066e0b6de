/*
 * Handles GPS fixes for one GetCurrentLocation request. The first fix cancels the pending timeout
 * and is passed to the request's callback, and then this listener and the network listener are
 * both unregistered. Provider enable and disable events are ignored.
 */
package com.beltera.mcs.location;

import android.location.Location;
import android.location.LocationListener;

class GpsLocationListener implements LocationListener {
    final GetCurrentLocation outer;

    public GpsLocationListener(GetCurrentLocation outer) {
        this.outer = outer;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The timer is assigned only after the listeners are registered, so it may still be null
        // here.
        if (GetCurrentLocation.getTimer(outer) != null) {
            GetCurrentLocation.getTimer(outer).cancel();
        }

        // The callback runs before unregistering; removing both listeners means the first fix from
        // either provider ends the request.
        GetCurrentLocation.getUpdateListener(outer).onLocationUpdate(location);
        (Integer.parseInt("0") != 0 ? null : GetCurrentLocation.getLocationManager(outer)).removeUpdates(this);
        (Integer.parseInt("0") != 0 ? null : GetCurrentLocation.getLocationManager(outer)).removeUpdates(GpsLocationListener.this.outer.networkListener);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }
}
