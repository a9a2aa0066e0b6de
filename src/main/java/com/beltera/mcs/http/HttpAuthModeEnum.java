package com.beltera.mcs.http;

/**
 * How the card app connects to its server; the value is the one of app_connectionAuthMode_value.
 */
public enum HttpAuthModeEnum {
    AUTH_NO_SSL(0),
    AUTH_SSL(1),
    AUTH_PUBLIC_KEY_PINNING(2);

    private final int value;

    HttpAuthModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
