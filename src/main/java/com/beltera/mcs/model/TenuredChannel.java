package com.beltera.mcs.model;

import java.io.Serializable;

/** A channel the financial institution can reach the user on: its code and the text shown for it. */
public class TenuredChannel implements Serializable {

    private String value;
    private String displayValue;

    public TenuredChannel(String value, String displayValue) {
        this.value = value;
        this.displayValue = displayValue;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
