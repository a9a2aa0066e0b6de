package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * How a payee is reached: a mobile number, an email address or a bank account.
 */
public enum P2PContactTokenTypeEnum {
    PHONE_TOKEN,
    EMAIL_TOKEN,
    ACCOUNT_TOKEN;

    /** The value as written to a parcel, a bundle or the service's JSON (the name). */
    public String value() {
        return name();
    }

    /** The type with the value, in any case; null for a null or unknown value. */
    public static P2PContactTokenTypeEnum fromValue(String value) {
        for (P2PContactTokenTypeEnum type : values()) {
            if (type.value().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
