package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * State of a contact's token at the payment service; only ACTIVE tokens can be paid.
 */
public enum P2PTokenStatusEnum {
    ACTIVE,
    INACTIVE;

    /** The status with the name, in any case; INACTIVE for anything else. */
    public static P2PTokenStatusEnum fromValue(String value) {
        return ACTIVE.name().equalsIgnoreCase(value) ? ACTIVE : INACTIVE;
    }
}
