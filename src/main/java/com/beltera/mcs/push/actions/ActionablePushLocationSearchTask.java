/*
 * Gets one device location for a caller and reports it through a LocationResultListener, either as
 * a Location or as a failure. initLocationRegister checks a permission first. It then uses the
 * fused provider when Google Play services is available, and otherwise the platform
 * LocationManager with its best enabled provider. On the fused path it requests high-accuracy
 * updates and schedules a check 5 seconds later. That check stops the updates and, if
 * LocationResultCallback has not yet set resultDelivered, reports the last known location instead.
 */
package com.beltera.mcs.push.actions;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.LocationHelper;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;

public class ActionablePushLocationSearchTask {
    private LocationResultListener resultListener;
    private Context context;
    private MCSLogger logger = new MCSLogger();
    /**
     * Used only on the LocationManager path; it reports the first fix and then unregisters itself,
     * so one registration yields one result.
     */
    private final android.location.LocationListener locationListener = new android.location.LocationListener() {
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
            resultListener.onResult(location);

            locationManager.removeUpdates(locationListener);
        }
    };

    /**
     * Set to true by LocationResultCallback when a fused fix arrives; the 5-second check reads it
     * to avoid reporting a second location.
     */
    private boolean resultDelivered = false;
    private LocationManager locationManager;
    private LocationRequest locationRequest;
    /**
     * One instance is kept for the object's lifetime because removing fused updates needs the same
     * callback that was registered.
     */
    private final LocationCallback locationCallback = new LocationResultCallback(this);

    public interface LocationResultListener {
        void onResult(Location location);

        void onFailed();
    }

    // Static accessors for the task's state
    public static MCSLogger getLogger(ActionablePushLocationSearchTask task) {
        return task.logger;
    }

    public static LocationResultListener getResultListener(ActionablePushLocationSearchTask task) {
        return task.resultListener;
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setResultDelivered(ActionablePushLocationSearchTask task, boolean delivered) {
        try {
            task.resultDelivered = delivered;
            return delivered;
        } catch (ActionablePushLocationSearchTask$ArrayOutOfBoundsException e) {
            return false;
        }
    }

    public static LocationCallback getLocationCallback(ActionablePushLocationSearchTask task) {
        return task.locationCallback;
    }

    public static Context getContext(ActionablePushLocationSearchTask task) {
        return task.context;
    }

    public static LocationListener getLocationListener(ActionablePushLocationSearchTask task) {
        return task.locationListener;
    }

    public static LocationManager getLocationManager(ActionablePushLocationSearchTask task) {
        return task.locationManager;
    }

    public ActionablePushLocationSearchTask(Context context, LocationResultListener listener) {
        logger.debug(StringSlicer.decode(2365, ""), StringSlicer.decode(3, ""));
        this.context = context;
        this.resultListener = listener;

        // Asks for a fix about every 1000 ms at high accuracy, and the request expires after 3000
        // ms, before the 5-second timeout check runs.
        this.locationRequest = (new LocationRequest.Builder(1000L))
                .setMinUpdateIntervalMillis(1000L)
                .setDurationMillis(3000L)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build();
    }

    public void initLocationRegister() {
        try {
            // A result of 0 means the permission is granted; without it, onFailed is called only
            // when a listener was supplied.
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("", 5)) == 0) {
                int isGooglePlay = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

                if (isGooglePlay == ConnectionResult.SUCCESS) {
                    this.requestFusedLocationWithTimeout();
                } else {
                    // A minimum time and distance of 0 accept every update the provider sends, and
                    // the listener stops after the first one.
                    registerLocationManager(0, 0.0F);
                }
            } else if (this.resultListener != null) {
                this.resultListener.onFailed();
            }
        } catch (ActionablePushLocationSearchTask$ArrayOutOfBoundsException e) {
            // ignored
        }
    }

    private void requestFusedLocationWithTimeout() {
        // When location services are off, the caller is told at once and no request is made.
        if (LocationHelper.isLocationServicesEnabled(context)) {
            FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(context);

            // Callbacks are delivered on the looper of the thread that called this method.
            fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

            // The scheduler runs the check on its own thread, so the blocking Tasks.await in
            // deliverLastKnownLocation does not run on the caller's thread.
            ScheduledExecutorService timeoutChecker = Executors.newScheduledThreadPool(1);

            timeoutChecker.schedule(() -> {
                deliverLastKnownLocation();
            }, 5000L, TimeUnit.MILLISECONDS);
        } else {
            resultListener.onFailed();
        }
    }

    /**
     * If a fused fix arrived at, say, 2 s, resultDelivered is true and at 5 s this only removes
     * the updates. Otherwise it waits for getLastLocation, and a null location or any exception
     * becomes onFailed.
     */
    private void deliverLastKnownLocation() {
        try {
            FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(context);
            // Updates are stopped first so the callback no longer reports once this fallback has
            // started.
            fusedClient.removeLocationUpdates(locationCallback);

            if (!resultDelivered) {
                Task<Location> lastLocationTask = LocationServices.getFusedLocationProviderClient(context).getLastLocation();
                Location lastLocation = Tasks.await(lastLocationTask);

                if (lastLocation != null) {
                    logger.debug(StringSlicer.decode(205, ""), StringSlicer.decode(4, "") + lastLocation.getLatitude() + StringSlicer.decode(121, "") + lastLocation.getLongitude());
                    resultListener.onResult(lastLocation);
                } else {
                    resultListener.onFailed();
                }
            }
        } catch (Exception e) {
            resultListener.onFailed();
        }
    }

    /**
     * Public, so a caller can also register directly with its own minimum time and distance.
     */
    public void registerLocationManager(int minTime, float minDistance) {
        this.locationManager = (LocationManager) context.getSystemService(StringSlicer.decode(60, ""));

        Criteria criteria = new Criteria();
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        // Passing true limits the choice to enabled providers; if none fits, the result is null,
        // nothing is registered and the listener is not notified.
        String provider = this.locationManager.getBestProvider(criteria, true);

        if (provider != null) {
            // Removing before registering prevents the same listener from being registered twice
            // when this is called again.
            this.locationManager.removeUpdates(locationListener);

            // Registration is skipped only when both permissions are denied; either one is enough.
            if (ContextCompat.checkSelfPermission(context, StringSlicer.decode(2, "")) != 0) {
                if (ContextCompat.checkSelfPermission(context, StringSlicer.decode(705, "")) != 0) {
                    return;
                }
            }

            this.locationManager.requestLocationUpdates(provider, minTime, minDistance, locationListener);
        }
    }
}
