package com.beltera.mcs.dynamicworkflow.core;

/**
 * Told when a workflow ends, by completion or by cancel.
 */
public interface WorkFlowCompletionListener {

    void onWorkFlowCanceled();

    void onWorkFlowCompleted();
}
