package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * The user's state at the payment service.
 */
public enum P2PUserStatusEnum {
    ACTIVE,
    UNREGISTERED,
    ON_HOLD,
    SUSPENDED,
    UNKNOWN;

    /** The status with the name, in any case; UNKNOWN for anything else. */
    public static P2PUserStatusEnum fromValue(String value) {
        for (P2PUserStatusEnum status : values()) {
            if (status.name().equalsIgnoreCase(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
