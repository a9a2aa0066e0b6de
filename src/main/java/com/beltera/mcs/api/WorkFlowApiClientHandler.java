package com.beltera.mcs.api;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiClient;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiResponseListener;
import com.beltera.mcs.interfaces.MCSApiResponseListener;

import java.util.Map;

/**
 * The card app server as the client of a dynamic work flow: a state machine request for an
 * operation goes out through {@link MCSApiHandler#getNextState} from the screen that runs the
 * flow, and its answer or error comes back to the flow's listener.
 */
public class WorkFlowApiClientHandler implements WorkFlowApiClient {

    private final Activity activity;
    private final MCSApiHandler apiHandler;

    public WorkFlowApiClientHandler(Activity activity, MCSApiHandler apiHandler) {
        this.activity = activity;
        this.apiHandler = apiHandler;
    }

    @Override
    public void getNextState(String opId, Map<String, Object> request, final WorkFlowApiResponseListener listener) {
        apiHandler.getNextState(opId, opId, activity, new MCSApiResponseListener() {
            @Override
            public void onResponse(Map<String, Object> response) {
                listener.onResponse(response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                listener.onError(errorCode, errorMessage);
            }

            @Override
            public void onOperationComplete(String operationName) {
            }
        }, request);
    }
}
