package com.beltera.mcs.views.transaction;

/**
 * The kind of a card-on-file status: a card stored with the merchant (COF), a recurring payment,
 * or none (EMPTY, also for a missing or unknown type).
 */
public enum CofType {
    EMPTY, COF, RECURRING;

    public static CofType fromString(String type) {
        for (CofType cofType : values()) {
            if (cofType.name().equalsIgnoreCase(type)) {
                return cofType;
            }
        }
        return EMPTY;
    }
}
