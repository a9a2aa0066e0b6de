/*
 * Collects device location from the Google Play Services fused provider when it is available, and
 * otherwise from the platform LocationManager. It forwards filtered fixes to the server through
 * MCSApiHandler. startLocationUpdates registers the requests and a monitor receiver. Every fix
 * from the three listeners goes through postData onto a background thread, where handleLocation
 * drops fixes that are too close, too soon or too fast, then posts latitude, longitude, clamped
 * accuracy and a country code. Server replies reach onResponse, which resets a timer held by
 * OndotWorkManager and may re-register provider updates with a server-supplied time and distance.
 * State such as lastLocation, lastPostTime and the updating flag lives in one shared instance, and
 * stopLocationUpdates removes the registrations.
 */
package com.beltera.mcs.location.workmanager;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.content.ContextCompat;

/**
 * Process-wide location collector reached only through getInstance. It also acts as the
 * MCSApiResponseListener for its own setUserLocation calls, so server replies come back to
 * onResponse on this same object.
 */
public class OndotLocationManager implements MCSApiResponseListener {

    /** Interface for receiving location updates */
    public interface LocationUpdateCallback {
        /**
         * Receives each fix that the provider listener or the fused callback passes on, together
         * with a source string telling which path produced it; the listener for bearing-criteria
         * updates never calls this.
         */
        void onLocationUpdate(Location location, String source);
    }
    /**
     * Optional consumer set through setLocationManager; each call site checks it for null, so
     * leaving it unset only skips the notification.
     */
    private LocationUpdateCallback updateListener;
    /**
     * Timer period read from preferences in startLocationUpdates, defaulting to -1;
     * resetLocationMonitorTimer schedules work only when this is above zero.
     */
    private int monitorInterval;
    /**
     * Non-null exactly while a receiver created by registerMonitorReceiver is considered
     * registered, which keeps repeated registerMonitorReceiver calls from registering a second
     * receiver.
     */
    private BroadcastReceiver monitorReceiver;
    /**
     * Last location that was actually posted, not the last one seen; handleLocation measures new
     * fixes against it and updates it only when it posts.
     */
    private Location lastLocation;
    /**
     * Wall-clock millis of the last post, or 0 before the first one; handleLocation treats 0 as
     * "post now" regardless of elapsed time.
     */
    private long lastPostTime = 0;
    private static OndotLocationManager instance;
    private final Context context;
    private final MCSLogger logger;
    private final MCSApiHandler apiHandler;
    /**
     * When true, the provider listener swallows its next fix and clears the flag.
     * requestProviderUpdates sets it from its includePassive argument.
     */
    private boolean updating = false;
    /**
     * Broadcast PendingIntent aimed at LocationUpdateBroadcastReceiver; the same object must be
     * passed to removeLocationUpdates for the fused registration to be matched and removed.
     */
    private PendingIntent pendingIntent;
    /**
     * Platform service used for the non-fused provider and the bearing-criteria requests, and for
     * removing both listeners on stop.
     */
    private final LocationManager locationManager;

    /**
     * Runs once, from getInstance, and takes the application instance as its context so the
     * singleton does not hold an activity.
     */
    private OndotLocationManager() {
        this.context = MCSApplicationInstance.getInstance();
        int seed = StringSlicer.substring();
        this.locationManager = (LocationManager) context.getSystemService(StringSlicer.substring(27,
                seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 20) : ""));
        this.logger = new MCSLogger();
        this.apiHandler = MCSApiHandler.getSharedInstance();
        // The intent's component and action identify the broadcast; building it the same way each
        // time keeps the PendingIntent identity stable.
        Intent intent = new Intent(context, LocationUpdateBroadcastReceiver.class);
        seed = StringSlicer.substring();
        intent.setAction(StringSlicer.substring(6, seed * 5 % seed == 0 ? "" : StringSlicer.substring(118, "")));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent, and
        // FLAG_MUTABLE lets the fused provider attach location results to the delivered intent.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Lazily creates the single instance on first call; every later call returns that same object,
     * so its listeners and timestamps are shared by all callers.
     */
    public static OndotLocationManager getInstance() {
        if (instance == null) {
            instance = new OndotLocationManager();
        }
        return instance;
    }

    /**
     * Stores the callback that providerListener and fusedCallback notify; passing null turns
     * notifications off.
     */
    public void setLocationManager(LocationUpdateCallback listener) {
        this.updateListener = listener;
    }

    /**
     * Marks tracking as enabled in private preferences, starts the fused or provider requests,
     * registers the monitor receiver, and loads the timer interval. When includePassiveUpdates is
     * true and both permissions are held, it also adds bearing-criteria updates every 2 h
     * (7,200,000 ms) or 1609 m.
     */
    public void startLocationUpdates(boolean includePassiveUpdates) {
        int seed = StringDecoder.regionMatches();
        String tag = StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(46, ""), 6);
        seed = StringDecoder.regionMatches();
        logger.debug(tag, StringDecoder.regionMatches(seed * 3 % seed == 0
                ? "" : StringDecoder.regionMatches("", 16), 96) + includePassiveUpdates);
        seed = StringDecoder.regionMatches();
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringSlicer.substring(72, ""), 1075),
                Context.MODE_PRIVATE);
        // apply writes asynchronously, so the flag is in memory at once but may reach disk after
        // the requests below have started.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        seed = StringDecoder.regionMatches();
        editor.putBoolean(
                StringDecoder.regionMatches(seed * 2 % seed == 0 ? "" : StringSlicer.substring(23, ""), 22),
                true
        );
        editor.apply();
        // Returns early inside if permissions are missing, but the receiver and interval below are
        // still set up in that case.
        startLocationRequests();

        registerMonitorReceiver();

        seed = StringDecoder.regionMatches();
        // A missing key yields -1, which later makes resetLocationMonitorTimer cancel without
        // rescheduling.
        int intervalMinutes = sharedPreferences.getInt(
                StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 37), -62),
                -1
        );
        this.monitorInterval = intervalMinutes;

        // hasLocationPermission needs both permissions; with only one granted, no bearing-criteria
        // request is made even if asked for.
        if (hasLocationPermission() && includePassiveUpdates) {
            requestPassiveUpdates(2 * 60 * 60 * 1000, 1609.0F);
        }
    }

    /**
     * Removing a LocationListener that was never registered is harmless, so both platform
     * listeners are removed unconditionally. Fused removal is attempted only when Play Services
     * reports SUCCESS, the same condition under which they were added.
     */
    public void stopLocationUpdates() {
        int seed = StringSlicer.substring();
        String tag = StringSlicer.substring(1161, seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 32));
        seed = StringSlicer.substring();
        logger.debug(tag, StringSlicer.substring(157,
                seed * 5 % seed != 0 ? StringDecoder.regionMatches("", 115) : ""));
        locationManager.removeUpdates(providerListener);
        locationManager.removeUpdates(passiveListener);

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        // If Play Services became unavailable after starting, the fused registrations are left in
        // place because this branch is skipped.
        if (googleApiAvailability.isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS) {
            FusedLocationProviderClient fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(context);
            fusedLocationClient.removeLocationUpdates(fusedCallback);
            // Removes the PendingIntent registration separately from the callback one, since
            // startLocationRequests added two distinct fused requests.
            LocationServices.getFusedLocationProviderClient(context)
                    .removeLocationUpdates(pendingIntent);
        }

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Clearing the field in both paths lets the next registerMonitorReceiver
        // create and register a fresh one.
        try {
            if (monitorReceiver != null) {
                context.unregisterReceiver(monitorReceiver);
                monitorReceiver = null;
            }
        } catch (IllegalArgumentException e) {
            monitorReceiver = null;
        }
    }

    // ── Internal ────────────────────────────────────────────────────────────

    private void startLocationRequests() {
        // Chooses the fused provider when Play Services reports SUCCESS, otherwise the best
        // platform provider. With no permission, it logs and registers nothing.
        boolean permissionGranted = hasLocationPermission();
        int seed = StringSlicer.substring();
        String tag = StringSlicer.substring(27, seed * 5 % seed == 0 ? "" : StringDecoder.regionMatches("", 96));
        seed = StringSlicer.substring();
        logger.debug(tag, StringSlicer.substring(64, seed * 4 % seed == 0
                ? "" : StringDecoder.regionMatches("", 117)) + permissionGranted);

        // hasLocationPermission returns true only when both permissions are granted, so a device
        // holding just one stops here.
        if (!permissionGranted) return;

        int playServicesAvailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);

        if (playServicesAvailable == ConnectionResult.SUCCESS) {
            // Fused request: nominal interval 2 h (7,200,000 ms), fastest delivery 3 min (180,000
            // ms), and no update unless the device moved at least 1609 m, at balanced power
            // accuracy.
            LocationRequest request = new LocationRequest.Builder(2 * 60 * 60 * 1000L)
                    .setMinUpdateIntervalMillis(3 * 60 * 1000L)
                    .setMinUpdateDistanceMeters(1609.0F)
                    .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                    .build();

            seed = StringSlicer.substring();
            // Nested check: it returns only when both named permissions are denied, so holding
            // either one lets the fused registration go ahead.
            if (ContextCompat.checkSelfPermission(context, StringSlicer.substring(4,
                    seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 106)))
                    != PackageManager.PERMISSION_GRANTED) {
                seed = StringSlicer.substring();
                if (ContextCompat.checkSelfPermission(context, StringSlicer.substring(6,
                        seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 14)))
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            seed = StringSlicer.substring();
            logger.debug(tag, StringSlicer.substring(-89,
                    seed * 5 % seed != 0 ? StringSlicer.substring(50, "") : ""));
            // Callback delivery runs fusedCallback on the main looper; postData then moves the
            // work off that thread.
            LocationServices.getFusedLocationProviderClient(context)
                    .requestLocationUpdates(request, fusedCallback, Looper.getMainLooper());

            seed = StringSlicer.substring();
            logger.debug(tag, StringSlicer.substring(1363,
                    seed * 2 % seed == 0 ? "" : StringDecoder.regionMatches("", 41)));
            // The same request is also registered with the PendingIntent, so fixes reach
            // LocationUpdateBroadcastReceiver as well as fusedCallback.
            LocationServices.getFusedLocationProviderClient(context)
                    .requestLocationUpdates(request, pendingIntent);

        } else {
            seed = StringSlicer.substring();
            logger.debug(tag, StringSlicer.substring(2,
                    seed * 4 % seed != 0 ? StringDecoder.regionMatches("", 9) : ""));

            // Fallback uses the same 2 h and 1609 m thresholds as the fused request, but has no
            // 3-minute fastest interval.
            int minTimeBetweenUpdates = 2 * 60 * 60 * 1000;
            float minDistanceBetweenUpdates = 1609.0F;

            // includePassive false leaves updating cleared, so the first fix from this
            // registration is posted.
            requestProviderUpdates(false, minTimeBetweenUpdates, minDistanceBetweenUpdates);
        }
    }

    /**
     * Short-circuits: the second permission is checked only after the first is granted, and the
     * result is true only when both are granted.
     */
    private boolean hasLocationPermission() {
        int seed = StringSlicer.substring();
        if (ContextCompat.checkSelfPermission(context, StringSlicer.substring(44,
                seed * 3 % seed == 0 ? "" : StringDecoder.regionMatches("", 53)))
                == PackageManager.PERMISSION_GRANTED) {
            seed = StringSlicer.substring();
            return ContextCompat.checkSelfPermission(context, StringSlicer.substring(173,
                    seed * 5 % seed != 0 ? StringSlicer.substring(80, "") : ""))
                    == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Registers providerListener on the best enabled low-power provider, replacing any earlier
     * registration of that listener. minTimeBetweenUpdates is in milliseconds; from onResponse a
     * server value of 300 s arrives as 300000.
     */
    private void requestProviderUpdates(boolean includePassive, int minTimeBetweenUpdates,
                                        float minDistanceBetweenUpdates) {
        // Requests updates from the best enabled provider matching low-power criteria
        Criteria criteria = new Criteria();
        // Cost allowed and low power is the only filter, so getBestProvider may return any enabled
        // provider that satisfies it.
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        String bestProvider = locationManager.getBestProvider(criteria, true);

        // With no enabled provider matching, nothing changes: the old registration and the
        // updating flag are left untouched.
        if (bestProvider == null) return;

        // The old registration is dropped before the permission check below, so a denied check
        // leaves providerListener with no updates at all.
        locationManager.removeUpdates(providerListener);
        // Set before the permission check, so if this call then returns, the flag stays set and
        // applies to the first fix of a later registration.
        updating = includePassive;

        int seed = StringDecoder.regionMatches();
        // Returns only when both permissions are denied; holding either one is enough to register.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.regionMatches(
                seed * 3 % seed != 0 ? StringSlicer.substring(102, "") : "", 75))
                != PackageManager.PERMISSION_GRANTED) {
            seed = StringDecoder.regionMatches();
            if (ContextCompat.checkSelfPermission(context, StringDecoder.regionMatches(
                    seed * 4 % seed != 0 ? StringSlicer.substring(121, "") : "", 84))
                    != PackageManager.PERMISSION_GRANTED) {
                seed = StringDecoder.regionMatches();
                String deniedTag = StringDecoder.regionMatches(seed * 4 % seed == 0
                        ? "" : StringDecoder.regionMatches("", 88), 1295);
                seed = StringDecoder.regionMatches();
                logger.debug(deniedTag, StringDecoder.regionMatches(seed * 3 % seed != 0
                        ? StringSlicer.substring(55, "") : "", 5));
                return;
            }
        }

        // Log line combines provider name, time in ms and distance in m, in that order.
        seed = StringDecoder.regionMatches();
        String tag = StringDecoder.regionMatches(seed * 2 % seed != 0
                ? StringDecoder.regionMatches("", 112) : "", 129);
        StringBuilder builder = new StringBuilder();
        seed = StringDecoder.regionMatches();
        builder.append(StringDecoder.regionMatches(seed * 2 % seed != 0
                ? StringSlicer.substring(126, "") : "", 4));
        builder.append(bestProvider);
        seed = StringDecoder.regionMatches();
        builder.append(StringDecoder.regionMatches(seed * 5 % seed != 0
                ? StringSlicer.substring(103, "") : "", 89));
        builder.append(minTimeBetweenUpdates);
        seed = StringDecoder.regionMatches();
        builder.append(StringDecoder.regionMatches(seed * 4 % seed != 0
                ? StringSlicer.substring(110, "") : "", 6));
        builder.append(minDistanceBetweenUpdates);
        logger.debug(tag, builder.toString());

        // Delivery happens on the main looper; the listener hands each fix to postData.
        locationManager.requestLocationUpdates(
                bestProvider, minTimeBetweenUpdates, minDistanceBetweenUpdates,
                providerListener, Looper.getMainLooper()
        );
    }

    /**
     * Registers passiveListener on the best enabled provider that offers bearing, low power and
     * allowed cost. Unlike requestProviderUpdates, it does not remove an earlier registration
     * first.
     */
    private void requestPassiveUpdates(int minTimeBetweenUpdates, float minDistanceBetweenUpdates) {
        Criteria criteria = new Criteria();
        // Requiring bearing can exclude providers that requestProviderUpdates would accept, so the
        // two requests may land on different providers.
        criteria.setBearingRequired(true);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // enabledOnly true means a disabled provider is never chosen; with none left this returns
        // without registering.
        String bestProvider = locationManager.getBestProvider(criteria, true);

        if (bestProvider == null) return;

        // As in the other request paths, it bails out only when both permissions are denied.
        int seed = StringDecoder.regionMatches();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.regionMatches(seed * 3 % seed == 0
                ? "" : StringDecoder.regionMatches("", 68), 1107)) != PackageManager.PERMISSION_GRANTED) {
            seed = StringDecoder.regionMatches();
            if (ContextCompat.checkSelfPermission(context, StringDecoder.regionMatches(seed * 5 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 33), 4)) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        // Logged under the package name tag rather than a computed tag.
        StringBuilder builder = new StringBuilder();
        seed = StringDecoder.regionMatches();
        builder.append(StringDecoder.regionMatches(seed * 3 % seed == 0
                ? "" : StringSlicer.substring(75, ""), 4));
        builder.append(bestProvider);
        seed = StringDecoder.regionMatches();
        builder.append(StringDecoder.regionMatches(seed * 5 % seed == 0
                ? "" : StringDecoder.regionMatches("", 68), 158));
        builder.append(minTimeBetweenUpdates);
        seed = StringDecoder.regionMatches();
        builder.append(StringDecoder.regionMatches(seed * 4 % seed != 0
                ? StringSlicer.substring(123, "") : "", 36));
        builder.append(minDistanceBetweenUpdates);
        logger.debug(context.getPackageName(), builder.toString());

        // Each call with the same listener replaces its previous parameters.
        locationManager.requestLocationUpdates(
                bestProvider, minTimeBetweenUpdates, minDistanceBetweenUpdates,
                passiveListener, Looper.getMainLooper()
        );
    }

    // ── Location listeners ──────────────────────────────────────────────────

    /** Listener for updates from the best provider matching low-power criteria */
    private final LocationListener providerListener = new LocationListener() {
        // The log runs before the null check, so a null fix is still logged, as the text "null".
        @Override
        public void onLocationChanged(Location location) {
            int seed = StringDecoder.regionMatches();
            String tag = StringDecoder.regionMatches(seed * 2 % seed != 0
                    ? StringDecoder.regionMatches("", 105) : "", 61);
            seed = StringDecoder.regionMatches();
            logger.debug(tag, StringDecoder.regionMatches(seed * 2 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 74), 6) + location);

            if (location == null) return;
            // Consumes exactly one fix after a server-driven re-registration and resets the flag,
            // so later fixes are posted normally.
            if (updating) { updating = false; return; }

            seed = StringDecoder.regionMatches();
            // Posting is asynchronous; the callback below fires at once, even if handleLocation
            // later drops the fix.
            postData(location, StringDecoder.regionMatches(seed * 4 % seed == 0
                    ? "" : StringSlicer.substring(8, ""), 3));

            // Listener is read at call time, so setting it to null between fixes stops
            // notifications straight away.
            if (updateListener != null) {
                seed = StringDecoder.regionMatches();
                updateListener.onLocationUpdate(location,
                        StringDecoder.regionMatches(seed * 5 % seed == 0
                                ? "" : StringSlicer.substring(47, ""), 161));
            }
        }

        @Override public void onProviderDisabled(String provider) {}
        @Override public void onProviderEnabled(String provider) {}
    };

    /** Listener for updates requested with bearing-required criteria */
    private final LocationListener passiveListener = new LocationListener() {
        // Forwards every fix to postData without a null check or the updating gate, and never
        // notifies updateListener.
        @Override
        public void onLocationChanged(Location location) {
            int seed = StringDecoder.regionMatches();
            String tag = StringDecoder.regionMatches(seed * 5 % seed == 0
                    ? "" : StringSlicer.substring(76, ""), 671);
            seed = StringDecoder.regionMatches();
            logger.debug(tag, StringDecoder.regionMatches(seed * 4 % seed == 0
                    ? "" : StringSlicer.substring(52, ""), 495) + location);

            seed = StringDecoder.regionMatches();
            // The source string passed here is how handleLocation's logs tell this path from the
            // others.
            postData(location, StringDecoder.regionMatches(seed * 4 % seed == 0
                    ? "" : StringSlicer.substring(69, ""), 1813));
        }

        @Override public void onProviderDisabled(String provider) {}
        @Override public void onProviderEnabled(String provider) {}
    };

    /** Fused location callback for Google Play Services */
    private final LocationCallback fusedCallback = new LocationCallback() {
        // Uses only getLastLocation, the most recent fix in the batch; earlier fixes in the same
        // result are ignored.
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            int seed = StringDecoder.regionMatches();
            String tag = StringDecoder.regionMatches(seed * 5 % seed == 0
                    ? "" : StringSlicer.substring(7, ""), 6);
            seed = StringDecoder.regionMatches();
            logger.debug(tag, StringDecoder.regionMatches(seed * 3 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 89), 18) + locationResult.getLastLocation());

            seed = StringDecoder.regionMatches();
            // The same distance, time and speed filters in handleLocation apply here as for the
            // platform listeners.
            postData(locationResult.getLastLocation(), StringDecoder.regionMatches(seed * 4 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 32), 3));

            // Notified only when a listener is set; the trailing log records the listener
            // reference either way.
            if (updateListener != null) {
                seed = StringDecoder.regionMatches();
                updateListener.onLocationUpdate(locationResult.getLastLocation(),
                        StringDecoder.regionMatches(seed * 5 % seed == 0
                                ? "" : StringSlicer.substring(103, ""), 783));
            }

            seed = StringDecoder.regionMatches();
            String listenerTag = StringDecoder.regionMatches(seed * 2 % seed != 0
                    ? StringDecoder.regionMatches("", 70) : "", 6);
            seed = StringDecoder.regionMatches();
            logger.debug(listenerTag, StringDecoder.regionMatches(seed * 2 % seed != 0
                    ? StringSlicer.substring(11, "") : "", 141) + updateListener);
        }
    };

    /**
     * Runs handleLocation on a fresh single-thread executor, keeping the Geocoder lookup and API
     * call off the main looper the listeners run on.
     */
    public void postData(Location location, String source) {
        // A new executor per call means two fixes arriving close together can be handled on
        // separate threads.
        ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(() -> processLocation(location, source));
        // shutdown lets the already submitted task finish and then ends the thread; no further
        // tasks are accepted.
        executor.shutdown();
    }

    /**
     * Thin indirection: the executor task runs this, which delegates to handleLocation unchanged.
     */
    private void processLocation(Location location, String source) {
        handleLocation(location, source);
    }

    /**
     * Logs the fix, then applies three gates in order: distance from the last posted fix, time
     * since the last post, and speed. Only a fix that passes all three is posted, and that updates
     * lastPostTime and lastLocation.
     */
    private void handleLocation(Location location, String source) {
        int seed = StringDecoder.regionMatches();
        String tag = StringDecoder.regionMatches(seed * 2 % seed == 0
                ? "" : StringSlicer.substring(115, ""), 190);
        StringBuilder builder = new StringBuilder();
        seed = StringDecoder.regionMatches();
        builder.append(StringDecoder.regionMatches(seed * 4 % seed == 0
                ? "" : StringSlicer.substring(26, ""), 25));
        builder.append(source);
        seed = StringDecoder.regionMatches();
        builder.append(StringDecoder.regionMatches(seed * 5 % seed != 0
                ? StringSlicer.substring(102, "") : "", 20));
        builder.append(location);
        logger.debug(tag, builder.toString());

        // Skip if we have a last location and the new one is within 2 miles (3218m)
        if (lastLocation != null) {
            float[] results = new float[1];
            Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(),
                    location.getLatitude(), location.getLongitude(), results);
            // Example: a new fix 2,000 m from the last posted one is dropped, while one 4,000 m
            // away continues to the time check. With no earlier post, this step is skipped.
            if (results[0] < 3218.0F) {
                seed = StringDecoder.regionMatches();
                String distanceTag = StringDecoder.regionMatches(seed * 3 % seed == 0
                        ? "" : StringSlicer.substring(97, ""), -36);
                seed = StringDecoder.regionMatches();
                logger.debug(distanceTag, StringDecoder.regionMatches(seed * 3 % seed != 0
                        ? StringSlicer.substring(78, "") : "", -38) + results[0]);
                return;
            }
        }

        // Skip if last post was less than 3 minutes ago
        long now = System.currentTimeMillis();
        // The log records whether more than 180,000 ms have passed and the device id from
        // OnDotApiUtils.
        seed = StringDecoder.regionMatches();
        String timeTag = StringDecoder.regionMatches(seed * 5 % seed != 0
                ? StringSlicer.substring(40, "") : "", 525);
        StringBuilder timeBuilder = new StringBuilder();
        seed = StringDecoder.regionMatches();
        timeBuilder.append(StringDecoder.regionMatches(seed * 3 % seed != 0
                ? StringDecoder.regionMatches("", 3) : "", 6));
        timeBuilder.append(lastPostTime);
        timeBuilder.append(" ");
        timeBuilder.append(now - lastPostTime > 3 * 60 * 1000);
        seed = StringDecoder.regionMatches();
        timeBuilder.append(StringDecoder.regionMatches(seed * 4 % seed != 0
                ? StringDecoder.regionMatches("", 9) : "", 5));
        timeBuilder.append(OnDotApiUtils.getDeviceUniqueId(context));
        logger.debug(timeTag, timeBuilder.toString());

        // Example: last post at t, new fix at t + 120,000 ms passes the distance gate but is not
        // posted; at t + 200,000 ms it is. lastPostTime of 0 always passes.
        if (lastPostTime == 0 || now - lastPostTime > 3 * 60 * 1000) {
            HashMap<String, Object> updatedLocation = new HashMap<>();
            float speed = location.getSpeed();

            // Speed is in m/s; a fix reporting 50 m/s returns here without touching lastPostTime
            // or lastLocation, so the next fix is tried again. A fix without speed skips this
            // check.
            if (location.hasSpeed() && speed > 44.704F) {
                seed = StringDecoder.regionMatches();
                String speedTag = StringDecoder.regionMatches(seed * 5 % seed != 0
                        ? StringDecoder.regionMatches("", 91) : "", 114);
                seed = StringDecoder.regionMatches();
                logger.debug(speedTag, StringDecoder.regionMatches(seed * 4 % seed == 0
                        ? "" : StringDecoder.regionMatches("", 14), 94) + speed);
                return;
            }

            // Recorded before the API call, so the next fixes are gated by this post even if the
            // request later fails.
            lastPostTime = now;
            lastLocation = location;

            seed = StringDecoder.regionMatches();
            updatedLocation.put(StringDecoder.regionMatches(seed * 3 % seed == 0
                    ? "" : StringSlicer.substring(58, ""), 34), location.getLatitude());
            seed = StringDecoder.regionMatches();
            updatedLocation.put(StringDecoder.regionMatches(seed * 4 % seed != 0
                    ? StringSlicer.substring(96, "") : "", 1189), location.getLongitude());

            float accuracy = location.getAccuracy();
            // Clamps accuracy to the resource value: with a resource of 100 and a fix accuracy of
            // 250 m, 100 is sent; 80 m is sent unchanged.
            if (accuracy > context.getResources().getInteger(R.integer.app_location_minLocationAccuracy_value)) {
                accuracy = context.getResources().getInteger(R.integer.app_location_minLocationAccuracy_value);
            }
            seed = StringDecoder.regionMatches();
            updatedLocation.put(StringDecoder.regionMatches(seed * 4 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 38), 88), accuracy);
            // Geocoder lookup may block, which is why handleLocation runs on the executor thread.
            String countryCode = getCountryCode(location.getLatitude(), location.getLongitude());
            seed = StringDecoder.regionMatches();
            updatedLocation.put(StringDecoder.regionMatches(seed * 3 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 78), -10), countryCode);

            seed = StringDecoder.regionMatches();
            // Passes this object as the listener, so the reply comes back to onResponse, or to
            // onError, which does nothing.
            apiHandler.setUserLocation(StringDecoder.regionMatches(seed * 3 % seed != 0
                    ? StringDecoder.regionMatches("", 113) : "", 5), context, this, updatedLocation);

            StringBuilder postBuilder = new StringBuilder();
            seed = StringDecoder.regionMatches();
            postBuilder.append(StringDecoder.regionMatches(seed * 4 % seed == 0
                    ? "" : StringSlicer.substring(87, ""), 83));
            postBuilder.append(source);
            seed = StringDecoder.regionMatches();
            postBuilder.append(StringDecoder.regionMatches(seed * 5 % seed == 0
                    ? "" : StringSlicer.substring(85, ""), 171));
            postBuilder.append(updatedLocation.toString());
            logger.debug(context.getPackageName(), postBuilder.toString());
        }

        // Reached after posting and also when the time gate fails; the distance and speed gates
        // return before it.
        StringBuilder endBuilder = new StringBuilder();
        seed = StringDecoder.regionMatches();
        endBuilder.append(StringDecoder.regionMatches(seed * 5 % seed != 0
                ? StringSlicer.substring(92, "") : "", 1425));
        endBuilder.append(source);
        seed = StringDecoder.regionMatches();
        endBuilder.append(StringDecoder.regionMatches(seed * 4 % seed == 0
                ? "" : StringDecoder.regionMatches("", 37), 2021));
        endBuilder.append(lastPostTime);
        logger.debug(context.getPackageName(), endBuilder.toString());
    }

    /**
     * Builds a new Geocoder on each call and delegates the lookup and any fallback to
     * OnDotApiUtils.
     */
    private String getCountryCode(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context);
        int seed = StringSlicer.substring();
        return OnDotApiUtils.getCountryCode(latitude, longitude, geocoder,
                StringSlicer.substring(59, seed * 2 % seed != 0 ? StringSlicer.substring(29, "") : ""));
    }

    /**
     * Resets the monitor timer on every reply, then, if the response holds the expected object
     * with a zero status, reads the last item of the settings list. When that item gives a nonzero
     * distance or time, providerListener is re-registered with those values and the flag set to
     * skip its first fix.
     */
    @Override
    public void onResponse(Map<String, Object> response) {
        int seed = StringSlicer.substring();
        String tag = StringSlicer.substring(6, seed * 4 % seed != 0 ? StringSlicer.substring(91, "") : "");
        seed = StringSlicer.substring();
        logger.debug(tag, StringSlicer.substring(12, seed * 4 % seed != 0
                ? StringDecoder.regionMatches("", 33) : "") + response);
        // Runs before any parsing, so even a reply without the expected keys restarts the timer.
        resetLocationMonitorTimer();

        seed = StringSlicer.substring();
        // The nested value must be a Map and its status must parse as an int; otherwise the cast
        // or Integer.parseInt throws out of this method.
        if (response.containsKey(StringSlicer.substring(109, seed * 2 % seed != 0
                ? StringDecoder.regionMatches("", 60) : ""))) {
            seed = StringSlicer.substring();
            Map<String, Object> responseObj = (Map<String, Object>) response.get(
                    StringSlicer.substring(129, seed * 3 % seed != 0
                            ? StringDecoder.regionMatches("", 42) : ""));

            seed = StringSlicer.substring();
            if (Integer.parseInt(responseObj.get(StringSlicer.substring(-38, seed * 4 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 56))).toString()) == 0) {

                // No-op when a receiver is already registered; it recreates one only after
                // stopLocationUpdates cleared it.
                registerMonitorReceiver();
                HashMap<String, Object> timerSettings = null;
                seed = StringSlicer.substring();
                // A zero status requires this list to be present. The loop keeps only the last
                // entry, so with three entries only the third is used, and an empty list leaves
                // timerSettings null.
                for (HashMap<String, Object> item : (ArrayList<HashMap<String, Object>>)
                        response.get(StringSlicer.substring(103, seed * 4 % seed != 0
                                ? StringSlicer.substring(15, "") : ""))) {
                    timerSettings = item;
                }

                // A missing distance key leaves 0, meaning no distance threshold.
                float distanceGreaterThan = 0.0f;
                if (timerSettings != null) {
                    seed = StringSlicer.substring();
                    if (timerSettings.containsKey(StringSlicer.substring(83, seed * 2 % seed == 0
                            ? "" : StringSlicer.substring(121, "")))) {
                        seed = StringSlicer.substring();
                        distanceGreaterThan = Float.parseFloat(timerSettings.get(
                                StringSlicer.substring(20, seed * 4 % seed != 0
                                        ? StringDecoder.regionMatches("", 116) : "")).toString());
                    }
                }

                // Value arrives in seconds and is converted to milliseconds below.
                int timeIntervalSeconds = 0;
                if (timerSettings != null) {
                    seed = StringSlicer.substring();
                    if (timerSettings.containsKey(StringSlicer.substring(56, seed * 3 % seed == 0
                            ? "" : StringSlicer.substring(70, "")))) {
                        seed = StringSlicer.substring();
                        timeIntervalSeconds = Integer.parseInt(timerSettings.get(
                                StringSlicer.substring(214, seed * 2 % seed != 0
                                        ? StringDecoder.regionMatches("", 82) : "")).toString());
                    }
                }

                // Example: seconds 600 and distance 0 gives requestProviderUpdates(true, 600000,
                // 0.0f). If both are 0, the existing registration is left as it was.
                if (distanceGreaterThan != 0 || timeIntervalSeconds != 0) {
                    requestProviderUpdates(true, timeIntervalSeconds * 1000, distanceGreaterThan);
                }
            }
        }
    }

    /**
     * Errors and completion notices are ignored, so a failed post neither resets the timer nor
     * retries.
     */
    @Override public void onOperationComplete(String operation) {}
    @Override public void onError(int requestID, String errorMessage) {}

    // ── Monitor timer ───────────────────────────────────────────────────────

    public void resetLocationMonitorTimer() {
        // Always cancels first, so at most one timer is pending; with the default interval of -1
        // or with 0, nothing is rescheduled.
        cancelMonitorTimer();
        if (monitorInterval > 0) {
            scheduleMonitorTimer(monitorInterval);
        }
    }

    private void cancelMonitorTimer() {
        // Cancelling is delegated to OndotWorkManager using the application context.
        OndotWorkManager.getInstance().stopTimerWork(context);
    }

    private void scheduleMonitorTimer(int delayMinutes) {
        int seed = StringSlicer.substring();
        String tag = StringSlicer.substring(429, seed * 5 % seed != 0 ? StringSlicer.substring(77, "") : "");
        seed = StringSlicer.substring();
        logger.debug(tag, StringSlicer.substring(39 * 23,
                seed * 3 % seed != 0 ? StringSlicer.substring(18, "") : ""));
        // delayMinutes is monitorInterval as read from preferences; its meaning as minutes is set
        // by startTimerWorkDelayed.
        OndotWorkManager.getInstance().startTimerWorkDelayed(context, delayMinutes);
    }

    private void registerMonitorReceiver() {
        // The null check makes this idempotent while a receiver is held; the field is cleared only
        // in stopLocationUpdates.
        if (monitorReceiver == null) {
            monitorReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctx, Intent intent) {
                    int seed = StringSlicer.substring();
                    logger.debug(ctx.getPackageName(), StringSlicer.substring(116,
                            seed * 4 % seed != 0 ? StringSlicer.substring(35, "") : ""));
                    // Each matching broadcast restarts the timer, the same as a server reply does.
                    resetLocationMonitorTimer();
                }
            };

            int seed = StringDecoder.regionMatches();
            logger.debug(context.getPackageName(), StringDecoder.regionMatches(seed * 2 % seed == 0
                    ? "" : StringDecoder.regionMatches("", 4), 125));

            // From Android 13 the flag argument is available; RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                seed = StringDecoder.regionMatches();
                IntentFilter filter = new IntentFilter(StringDecoder.regionMatches(seed * 3 % seed != 0
                        ? StringSlicer.substring(72, "") : "", 59));
                seed = StringDecoder.regionMatches();
                // The permission argument, package name plus a suffix, means only senders holding
                // that permission are delivered. A null scheduler makes onReceive run on the main
                // thread.
                context.registerReceiver(monitorReceiver, filter,
                        context.getPackageName() + StringDecoder.regionMatches(seed * 3 % seed == 0
                                ? "" : StringDecoder.regionMatches("", 53), 46),
                        null,
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                seed = StringDecoder.regionMatches();
                IntentFilter filter = new IntentFilter(StringDecoder.regionMatches(seed * 2 % seed != 0
                        ? StringDecoder.regionMatches("", 42) : "", 119));
                seed = StringDecoder.regionMatches();
                // Older releases lack the export flag, so the permission string is the only
                // restriction on senders.
                context.registerReceiver(monitorReceiver, filter,
                        context.getPackageName() + StringDecoder.regionMatches(seed * 5 % seed != 0
                                ? StringSlicer.substring(6, "") : "", 102),
                        null);
            }
        }
    }
}
