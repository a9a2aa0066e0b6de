package com.banking.bankinglibrary.interfaces;

import android.os.Message;

/**
 * Receives the results of network requests. Implementations override only the callbacks they
 * care about.
 */
public interface NetworkEventListener {

    /** Outcome of a request, used to pick the error shown to the user. */
    enum Status {
        STATUS_SUCCESS,
        STATUS_FAIL,
        STATUS_NO_NETWORK,
        STATUS_SERVICE_UNAVAILABLE,
        STATUS_SERVER_ERROR
    }

    /** Generic network event; arg1 carries the result code (2002 = success). */
    default void onNetworkEvent(Message msg) {
    }

    /** The pre-login (unsecured) configuration request has finished. */
    default void onUnsecuredConfigResponseReceived(Message msg) {
    }

    /** The access token request failed. */
    default void onFailedAccessTokenResponse(Message msg) {
    }
}
