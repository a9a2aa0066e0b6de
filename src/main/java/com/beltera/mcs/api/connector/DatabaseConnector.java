/*
 * Stores one API call's request and response in the card app database. It does this by handing
 * them to the shared DatabaseOperationNavigator together with the apiId, which selects the
 * operation.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import java.util.Map;

/**
 * Stores an API response in the card app database through the operation named by the API id.
 */
public class DatabaseConnector implements ConnectorOperationInterface {

    private final Map<String, Object> requestData;
    private final Map<String, Object> responseData;
    private final String apiId;

    public DatabaseConnector(Map<String, Object> requestData, Map<String, Object> responseData,
                             String callBackId, String apiId) {
        this.requestData = requestData;
        this.responseData = responseData;
        this.apiId = apiId;
    }

    @Override
    public void performRequest(Context context, ConnectorResponseListener responseListener) {
        // The listener is passed straight through, and this class calls none of its methods
        // itself.
        DatabaseOperationNavigator.getSharedInstance().insertIntoDatabase(context, requestData,
                responseData, apiId, responseListener);
    }
}
