package com.beltera.mcs.dynamicworkflow.views.models;

/**
 * One parameter of a workflow state: its key, the label shown for it and its value.
 */
public class StateParameterModel implements DynamicViewModel {

    private String stateParamKey;
    private String displayLabel;
    private Object value;

    public String getStateParamKey() {
        return stateParamKey;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
