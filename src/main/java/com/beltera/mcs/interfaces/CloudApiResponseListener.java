package com.beltera.mcs.interfaces;

/**
 * Receives the outcome of a cloud API call.
 */
public interface CloudApiResponseListener {

    void onResponse(String tag, Object response);

    void onError(String errorCode, String errorMessage);
}
