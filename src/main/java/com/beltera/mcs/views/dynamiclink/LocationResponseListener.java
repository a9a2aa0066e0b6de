/*
 * Reports the result of a location search back to the web page through the shared
 * DynamicLinkJavaScriptInterface. On success it logs, builds a text holding the longitude and then
 * the latitude between fixed StringDecoder pieces, wraps it with buildLocationScript and runs it;
 * on failure it wraps an error response in the same way.
 */
package com.beltera.mcs.views.dynamiclink;

import android.location.Location;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.push.actions.ActionablePushLocationSearchTask;

class LocationResponseListener implements ActionablePushLocationSearchTask.LocationResultListener {

    final DynamicLinkJavaScriptInterface jsInterface;

    public LocationResponseListener(DynamicLinkJavaScriptInterface jsInterface) {
        this.jsInterface = jsInterface;
    }


    @Override
    public void onResult(Location location) {
        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", 4));
        // Longitude comes before latitude, so the order of these two getters decides the order the
        // page receives.
        String locationData = StringDecoder.regionMatches("", 3) + location.getLongitude() + StringDecoder.regionMatches("", 15) + location.getLatitude() + StringDecoder.regionMatches("", 64);
        jsInterface.executeScript(DynamicLinkJavaScriptInterface.buildLocationScript(jsInterface, locationData));
    }

    @Override
    public void onFailed() {
        DynamicLinkLogger.printDynamicLinkLogs(StringDecoder.regionMatches("", 20));
        // A failed search still runs a script, so the page always gets a reply.
        jsInterface.executeScript(DynamicLinkJavaScriptInterface.buildLocationScript(jsInterface, DynamicLinkJavaScriptInterface.createErrorResponse(jsInterface, StringDecoder.regionMatches("", 405))));
    }
}
