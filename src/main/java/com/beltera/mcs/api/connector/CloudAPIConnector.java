/*
 * Sends one cloud API call for a fixed URL and API name through the shared Volley HTTP handler,
 * which reports results to the listener. An exception thrown while starting the call is caught and
 * only logged with its message, so the listener is not told of it.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.http.OndotVolleyHttpHandler;
import com.beltera.mcs.interfaces.CloudApiResponseListener;
import com.beltera.mcs.logger.MCSLogger;

public class CloudAPIConnector implements ApiConnector {
    String apiUrl;
    private String apiName;
    MCSLogger logger;

    public CloudAPIConnector(String apiUrl, String apiName) {
        this.logger = new MCSLogger();
        this.apiName = apiName;
        this.apiUrl = apiUrl;
    }

    @Override
    public void performRequest(Context context,CloudApiResponseListener listener) {

        try {
            OndotVolleyHttpHandler.getSharedInstance().httpCloudApiCall(context, apiUrl, this.apiName, listener);
        } catch (Exception e) {
            int seed = StringDecoder.regionMatches();
            logger.error(StringDecoder.regionMatches(seed * 4 % seed == 0 ? "" : StringDecoder.regionMatches("", 63), 24), e.getMessage());
        }
    }

}
