/*
 * Gets the device's current location in response to a silent push and either posts it to the
 * backend or stores it locally. initSilentPushManager keeps the token, device and session values
 * from the push data in fields, takes the shared API handler and, when foreground location
 * permission is granted, requests a fix. The fix callback hands the location to a new
 * single-thread executor, which caps its accuracy and calls postData. postData reads the stored
 * fields to pick its path: a session without a push token is written to the geo-stamping content
 * provider, and every other case is sent with a resolved country code through setUserLocation,
 * whose outcome reaches the listener callbacks here.
 */
package com.beltera.mcs.location.workmanager;

import android.content.ContentValues;
import android.content.Context;
import android.location.Geocoder;
import android.location.Location;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.R;
import com.beltera.mcs.api.MCSApiHandler;
import com.beltera.mcs.database.TransactionGeoStampingProvider;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.interfaces.MCSApiResponseListener;
import com.beltera.mcs.location.GetCurrentLocation;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.OnDotApiUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SilentPushLocationManager implements MCSApiResponseListener {

    //Private Vars and References
    private MCSApiHandler apiHandler = null;

    private final MCSLogger logger = new MCSLogger();

    /**
     * Filled from the push data by initSilentPushManager and read by postData to choose between
     * posting and local storage; each stays null when its key is absent, and keeps an earlier
     * value if this instance is initialised again with data lacking that key.
     */
    String pushToken = null;
    String sessionId = null;
    String deviceId = null;

    //Private Methods
    private void handleLocation(Context context, Location currentLocation) {
        try {
            processLocation(context, currentLocation);
        } catch (SilentPushLocationManager$ParseException ignored) { }
    }

    private void scheduleLocationHandling(Context context, Location currentLocation) {

        try {
            // Each call builds a fresh executor, so geocoding and posting run on that executor's
            // thread rather than inside the location callback itself.
            ExecutorService executor = Executors.newSingleThreadScheduledExecutor();

            executor.execute(() -> handleLocation(context, currentLocation));
        } catch (SilentPushLocationManager$ParseException ignored) { }
    }


    /**
     * Geocodes the coordinates through OnDotApiUtils with an empty fallback argument and logs the
     * result; postData wraps this call in a catch, so a geocoder failure leaves its default
     * country code in place.
     */
    private String resolveCountryCode(double latitude, double longitude, Context context) {

        Geocoder geocoder = new Geocoder(context);

        String countryCode = OnDotApiUtils.getCountryCode(latitude, longitude, geocoder, "");

        logger.debug(StringDecoder.regionMatches("", 3),
                StringDecoder.regionMatches("", 609)+latitude+" "+longitude+StringDecoder.regionMatches("", 148)+countryCode);

        return countryCode;

    }



    private void processLocation(Context context, Location currentLocation) {

        //Local Vars and References
        String logTag = StringSlicer.substring(105, "");

        // A null fix is only logged and nothing is posted or stored.
        if (currentLocation != null) {
            double latitude = currentLocation.getLatitude();
            double longitude = currentLocation.getLongitude();
            double accuracy = currentLocation.getAccuracy();

            //Log
            logger.debug(logTag, StringSlicer.substring(97, "")+accuracy);

            // Caps accuracy at the configured resource value, so a coarse fix is reported as at
            // most that radius; if the resource held 100, a reading of 250 would be sent as 100,
            // while 40 would stay 40.
            if (accuracy > context.getResources().getInteger(R.integer.app_location_minLocationAccuracy_value)) {
                accuracy = context.getResources().getInteger(R.integer.app_location_minLocationAccuracy_value);
            }

            //Log
            logger.debug(logTag, StringSlicer.substring(-5, "")+latitude+StringSlicer.substring(315, "")+longitude);
            logger.debug(logTag, StringSlicer.substring(5, "")+context+StringSlicer.substring(-55, "")+accuracy);

            postData(latitude, longitude, accuracy);

        } else {
            //Log
            logger.debug(logTag, StringSlicer.substring(867, ""));
        }
    }

    //Public Methods
    public SilentPushLocationManager() {}

    public void getCurrentLocationAndPost() {
        //Local Vars and References
        String logTag = StringSlicer.substring(297, "");
        String locationMessage = StringSlicer.substring(113, "");
        GetCurrentLocation getCurrentLocation = null;
        Context context = null;

        logger.debug(logTag, locationMessage);

        context = MCSApplicationInstance.getInstance();

        getCurrentLocation = new GetCurrentLocation();

        // The lambda needs an effectively final copy because context is reassigned above.
        Context finalContext = context;
        getCurrentLocation.getCurrentLocation(context, (location) -> scheduleLocationHandling(finalContext, location));
    }


    public void initSilentPushManager(Map<String, String> pushData) {

        logger.debug(StringDecoder.regionMatches("", 517), StringDecoder.regionMatches("", 1225)+pushData);

        if (pushData != null) {

            if (pushData.containsKey(StringDecoder.regionMatches("", 5))) {
                pushToken = pushData.get(StringDecoder.regionMatches("", -16));
            }

            if (pushData.containsKey(StringDecoder.regionMatches("", 10))) {
                deviceId = pushData.get(StringDecoder.regionMatches("", -93));
            }

            if (pushData.containsKey(StringDecoder.regionMatches("", 1711))) {
                sessionId = pushData.get(StringDecoder.regionMatches("", -52));
            }

        }

        // This must run before postData reaches the API call, because apiHandler is assigned only
        // here.
        apiHandler = MCSApiHandler.getSharedInstance();

        // Without foreground location permission no fix is requested, though the push values above
        // are still kept for later calls.
        if (OnDotAppUtils.isForegroundLocationPermissionAllowed()) {
            logger.debug(StringDecoder.regionMatches("", 178), StringDecoder.regionMatches("", 129));
            getCurrentLocationAndPost();
        }

    }

    /**
     * Only the message is logged; statusCode is unused and nothing is retried.
     */
    @Override
    public void onError(int statusCode, String message) {
        //Local Vars and References
        String logTag = StringDecoder.regionMatches("", 609);

        //Log
        logger.debug(logTag, StringDecoder.regionMatches("", 1421)+message);
    }

    @Override
    public void onOperationComplete(String result) {
        //Local Vars and References
        String logTag = StringDecoder.regionMatches("", 375);

        //Log
        logger.debug(logTag, StringDecoder.regionMatches("", 4)+result);

    }

    @Override
    public void onResponse(Map<String,Object> response) {

        //Local Vars and References
        String logTag = StringSlicer.substring(3, "");

        logger.debug(logTag, StringSlicer.substring(-17, ""));

        // A null response produces only the log line above.
        if (response != null) {
            //Log
            logger.debug(StringSlicer.substring(621, ""), StringSlicer.substring(179, "")+response);

        }
    }

    public void postData(double latitude, double longitude, double accuracy) {

        Context context = MCSApplicationInstance.getInstance();

        HashMap<String, Object> params = new HashMap<>();

        String logTag = StringDecoder.regionMatches("", 136);

        //Log
        logger.debug(logTag, StringDecoder.regionMatches("", -15));

        String countryCode = StringDecoder.regionMatches("", -42);

        // Holds the user's unique subscriber credentials as a one-element list, or stays null when
        // there is no user model or no credentials; even a null list is still put into the
        // parameters below.
        ArrayList uniqueSubscriberCredentialArrayList = null;

        if (MCSUserModel.getSharedInstance(context) != null && MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null) {
            uniqueSubscriberCredentialArrayList = new ArrayList<>();
            uniqueSubscriberCredentialArrayList.add(MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials());
        }


        // A push token takes priority: it is added and the code falls through to the API post.
        // Only when there is no token but a session id is the fix written to the content provider,
        // with the current time in milliseconds, and the method returns without posting. With
        // neither value, the post still goes ahead without a token.
        if (pushToken != null) {

            params.put(StringDecoder.regionMatches("", 299),pushToken);

        } else if (sessionId != null) {

            ContentValues newCardData = new ContentValues();

            newCardData.put(StringDecoder.regionMatches("", 204),deviceId);
            newCardData.put(StringDecoder.regionMatches("", 4), sessionId);
            newCardData.put(StringDecoder.regionMatches("", -10), latitude);
            newCardData.put(StringDecoder.regionMatches("", -72), longitude);
            newCardData.put(StringDecoder.regionMatches("", 209), accuracy);
            newCardData.put(StringDecoder.regionMatches("", 136), new Date().getTime());

            context.getContentResolver().insert(TransactionGeoStampingProvider.CONTENT_URI, newCardData);

            return;
        }

        params.put(StringDecoder.regionMatches("", 5), uniqueSubscriberCredentialArrayList);
        params.put(StringDecoder.regionMatches("", 102), latitude);
        params.put(StringDecoder.regionMatches("", 5),longitude);
        // Accuracy is truncated to an int, so 37.8 is sent as 37.
        params.put(StringDecoder.regionMatches("", 1375), (int) accuracy);

        try {

            countryCode = resolveCountryCode(latitude, longitude, context);

        } catch (Exception ignored) { }

        logger.debug(StringDecoder.regionMatches("", 64),
                StringDecoder.regionMatches("", 1325)+countryCode);

        params.put(StringDecoder.regionMatches("", 693), countryCode);

        // Passes this object as the response listener, so its onResponse, onError and
        // onOperationComplete callbacks log the outcome.
        apiHandler.setUserLocation(StringDecoder.regionMatches("", 6),
                context,
                this,
                params);

        //Log only the parameter names, the values carry subscriber credentials
        logger.debug(StringDecoder.regionMatches("", 214), StringDecoder.regionMatches("", 5)+params.keySet());

    }
}
