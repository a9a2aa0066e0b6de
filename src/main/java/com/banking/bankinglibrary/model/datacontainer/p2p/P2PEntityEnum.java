package com.banking.bankinglibrary.model.datacontainer.p2p;

/**
 * The lists whose changes the payment service reports (data changes).
 */
public enum P2PEntityEnum {
    ACCOUNT,
    CONTACT,
    PAYMENT;

    /** The entity with the name, in any case; null for anything else. */
    public static P2PEntityEnum fromValue(String value) {
        for (P2PEntityEnum entity : values()) {
            if (entity.name().equalsIgnoreCase(value)) {
                return entity;
            }
        }
        return null;
    }
}
