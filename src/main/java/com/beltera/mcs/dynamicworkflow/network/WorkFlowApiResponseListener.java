package com.beltera.mcs.dynamicworkflow.network;

import java.util.Map;

/**
 * Gets the answer of a state machine request.
 */
public interface WorkFlowApiResponseListener {

    void onResponse(Map<String, Object> response);

    void onError(int code, String error);
}
