package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * Ways an on-hold user can lift the hold: on the phone (out-of-band code), on the web, or by
 * calling customer service.
 */
public enum P2PMitigationOptionsEnum {
    MOBILE,
    WEB,
    CUSTOMER_SERVICE;

    public static P2PMitigationOptionsEnum fromValue(String value) {
        for (P2PMitigationOptionsEnum option : values()) {
            if (option.name().equalsIgnoreCase(value)) {
                return option;
            }
        }
        return CUSTOMER_SERVICE;
    }
}
