/*
 * Answers a connector request from stub data instead of the server. It passes the parameters,
 * apiId, callBackId and listener to the shared OndotStubDataHandler.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.api.stub.OndotStubDataHandler;

import java.io.IOException;
import java.util.Map;

/**
 * Answers a request from the stub data in the app assets instead of the server.
 */
public class StubConnector implements ConnectorOperationInterface {

    private final Map<String, Object> parameters;
    private final String callBackId;
    private final String apiId;

    public StubConnector(Map<String, Object> parameters, String callBackId, String apiId) {
        this.parameters = parameters;
        this.callBackId = callBackId;
        this.apiId = apiId;
    }

    @Override
    public void performRequest(Context context, ConnectorResponseListener responseListener) {
        try {
            OndotStubDataHandler.getSharedInstance().getJsonData(context, parameters, null, apiId,
                    callBackId, responseListener);
        } catch (IOException e) {
            // A java.io.IOException thrown while the stub is read reaches the listener as an error
            // with code -1 and the exception's message, instead of propagating to the caller.
            responseListener.onError(-1, e.getMessage());
        }
    }
}
