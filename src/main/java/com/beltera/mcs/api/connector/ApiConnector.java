package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.interfaces.CloudApiResponseListener;

/**
 * A connector for a cloud API call.
 */
public interface ApiConnector {

    void performRequest(Context context, CloudApiResponseListener listener);
}
