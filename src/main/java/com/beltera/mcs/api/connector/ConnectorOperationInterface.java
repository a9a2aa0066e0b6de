package com.beltera.mcs.api.connector;

import android.content.Context;

/**
 * A connector that carries out one request and reports to the listener.
 */
public interface ConnectorOperationInterface {

    void performRequest(Context context, ConnectorResponseListener responseListener);
}
