package com.beltera.mcs.dcs.api;

/**
 * The answers of the card issuance server.
 */
public interface DcsApiResListener {

    /**
     * Gets the parsed answer of one request, or why it failed.
     */
    interface Listener<T> {

        void onResponse(T response);

        void onErrorResponse(ErrorType errorType, String message);
    }
}
