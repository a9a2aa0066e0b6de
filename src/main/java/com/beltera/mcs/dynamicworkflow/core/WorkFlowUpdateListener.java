package com.beltera.mcs.dynamicworkflow.core;

import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;

import java.util.Map;

/**
 * The screen that started a workflow, told how each step went.
 */
public interface WorkFlowUpdateListener {

    void progressedToNextState(String pageReference);

    void onError(McsApiResponse<?> response);

    void onError(int code, String error);

    void onResponse(Map<String, Object> response);
}
