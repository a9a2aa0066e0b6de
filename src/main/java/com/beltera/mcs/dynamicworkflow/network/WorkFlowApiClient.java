package com.beltera.mcs.dynamicworkflow.network;

import java.util.Map;

/**
 * Sends a state machine request for an operation and hands the answer to the listener.
 */
public interface WorkFlowApiClient {

    void getNextState(String opId, Map<String, Object> request, WorkFlowApiResponseListener listener);
}
