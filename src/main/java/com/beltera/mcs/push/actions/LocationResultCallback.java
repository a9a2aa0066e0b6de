/*
 * Fused-provider callback for ActionablePushLocationSearchTask. For each batch it takes the newest
 * location, passes it to the task's listener, marks the result as delivered so the timeout check
 * skips its fallback, and then unregisters itself. It reaches the task's state only through the
 * task's static accessors.
 */
package com.beltera.mcs.push.actions;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

class LocationResultCallback extends LocationCallback {
    final ActionablePushLocationSearchTask owner;

    public LocationResultCallback(ActionablePushLocationSearchTask locationSearch) {
        super();
        this.owner = locationSearch;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        Location location = locationResult.getLastLocation();

        MCSLogger logger = ActionablePushLocationSearchTask.getLogger(owner);
        logger.debug(StringSlicer.decode(273, ""), StringSlicer.decode(9, ""));

        // A batch without a location is only logged, and updates continue until the request
        // expires or the timeout removes them.
        if (location != null) {
            ActionablePushLocationSearchTask.getLogger(owner).debug(StringSlicer.decode(6, ""), StringSlicer.decode(188, "") + location.getLatitude() + StringSlicer.decode(17, "") + location.getLongitude());
            ActionablePushLocationSearchTask.getResultListener(owner).onResult(location);

            // The flag is set after onResult returns, so the listener has already run when the
            // timeout check can see it.
            ActionablePushLocationSearchTask.setResultDelivered(owner, true);

            FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(ActionablePushLocationSearchTask.getContext(owner));
            fusedClient.removeLocationUpdates(ActionablePushLocationSearchTask.getLocationCallback(owner));
        }
    }
}
