package com.beltera.mcs.model;

import java.io.Serializable;

/** The value of a dynamic attribute an alert setting carries (sent and read back as JSON with Gson). */
public class AlertAttribute implements Serializable {

    private int dynamicAttributeId;
    private String attributeValue;
    private Object delayedParam;

    public int getDynamicAttributeId() {
        return dynamicAttributeId;
    }

    public void setDynamicAttributeId(int dynamicAttributeId) {
        this.dynamicAttributeId = dynamicAttributeId;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public Object getDelayedParam() {
        return delayedParam;
    }
}
