package com.banking.bankinglibrary.analytics;

/** Analytics sections of the banking app; the value is the section name sent. */
public enum IfsAppSection {
    PUSH_MARKETING("Push Marketing");

    private final String value;

    IfsAppSection(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
