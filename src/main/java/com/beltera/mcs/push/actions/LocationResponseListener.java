/*
 * Waits for the location search started for a selected push response, then sends that response
 * through the receiver. It is used whether or not a location is found. A found location is
 * attached, and a failed search is logged and the response is sent without coordinates, so the
 * user's choice is not lost.
 */
package com.beltera.mcs.push.actions;

import android.location.Location;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.push.model.DeniedTransactionAlertModel;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

/**
 * Sends the selected push response once the location search has finished, with or without a location.
 */
class LocationResponseListener implements ActionablePushLocationSearchTask.LocationResultListener {
    /**
     * The receiver is kept to reach its request builder and its package-visible logger field.
     */
    final ActionablePushReceiver receiver;
    final DeniedTransactionAlertModel model;
    final String response;

    public LocationResponseListener(ActionablePushReceiver receiver, DeniedTransactionAlertModel model, String response) {

        this.receiver = receiver;
        this.model = model;
        this.response = response;
    }

    @Override
    public void onResult(Location location) {
        DeniedTransactionAlertModel alertModel = Integer.parseInt("") != 0 ? null : this.model;
        // The location from the search is passed through as given, and the receiver leaves out
        // coordinates when it is null.
        this.receiver.sendNotificationResponseRequest(alertModel, this.response, location);
    }

    @Override
    public void onFailed() {
        MCSLogger failureLogger;
        int dividend;
        int divisor;
        if (Integer.parseInt("") != 0) {
            failureLogger = null;
            dividend = 256;
            divisor = 0;
        } else {
            failureLogger = this.receiver.logger;
            dividend = 575;
            divisor = 98;
        }
        int tagKey = dividend / divisor;
        int check = StringSlicer.substring();
        String tag = StringSlicer.substring(tagKey, check * 3 % check == 0 ? "" : StringSlicer.substring(99, ""));
        int messageKey = Integer.parseInt("") != 0 ? 1 : 134;
        check = StringSlicer.substring();
        String message = StringSlicer.substring(messageKey, check * 3 % check == 0 ? "" : StringDecoder.regionMatches("", 32));
        if (Integer.parseInt("") == 0) {
            failureLogger.debug(tag, message);
        }

        // A null location makes the receiver send the response without coordinates.
        this.receiver.sendNotificationResponseRequest(this.model, this.response, null);
    }
}
