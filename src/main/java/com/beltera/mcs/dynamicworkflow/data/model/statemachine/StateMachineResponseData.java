/*
 * Carries one entry of a state machine answer as Jackson maps it from JSON; unknown keys are
 * skipped rather than failing the read.
 */
package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Map;

/**
 * One entry of a state machine response: whether the operation completed and the next state with its parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StateMachineResponseData {

    private String fiToken;
    /**
     * A primitive, so when the JSON has no nextStateId the field stays 0, and a missing
     * operationCompleted stays false. An absent key and an explicit 0 or false therefore look the
     * same.
     */
    private int nextStateId;
    /**
     * Keeps the raw JSON object for the next state's parameters as name-to-value pairs; no typing
     * is applied here.
     */
    private Map<String, Object> nextStateParams;
    private boolean operationCompleted;
    private String finalStatus;

    public String getFiToken() {
        return fiToken;
    }

    public void setFiToken(String fiToken) {
        this.fiToken = fiToken;
    }

    public int getNextStateId() {
        return nextStateId;
    }

    public void setNextStateId(int nextStateId) {
        this.nextStateId = nextStateId;
    }

    public Map<String, Object> getNextStateParams() {
        return nextStateParams;
    }

    public void setNextStateParams(Map<String, Object> nextStateParams) {
        this.nextStateParams = nextStateParams;
    }

    public boolean isOperationCompleted() {
        return operationCompleted;
    }

    public void setOperationCompleted(boolean operationCompleted) {
        this.operationCompleted = operationCompleted;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }
}
