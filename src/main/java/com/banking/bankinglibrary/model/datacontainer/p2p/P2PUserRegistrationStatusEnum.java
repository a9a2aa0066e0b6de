package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * Registration steps the payment service reports as open for the user.
 */
public enum P2PUserRegistrationStatusEnum {
    AGREEMENT_NOT_ACCEPTED,
    UNKNOWN;

    public static P2PUserRegistrationStatusEnum fromValue(String value) {
        return AGREEMENT_NOT_ACCEPTED.name().equalsIgnoreCase(value) ? AGREEMENT_NOT_ACCEPTED : UNKNOWN;
    }
}
