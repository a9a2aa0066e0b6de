package com.beltera.mcs.api.connector;

import java.util.Map;

/**
 * Receives what a connector got for a request, and when its database operation is done.
 */
public interface ConnectorResponseListener {

    void onResponse(Map<String, Object> request, Map<String, Object> response);

    void onError(int errorCode, String errorMessage);

    void onOperationComplete(String operation);
}
