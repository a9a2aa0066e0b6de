package com.beltera.mcs.interfaces;

import java.util.Map;

/**
 * Receives the outcome of a card app API call.
 */
public interface MCSApiResponseListener {

    void onResponse(Map<String, Object> response);

    void onError(int errorCode, String errorMessage);

    void onOperationComplete(String operationName);
}
