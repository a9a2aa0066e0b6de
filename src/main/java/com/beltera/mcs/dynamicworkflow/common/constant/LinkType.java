package com.beltera.mcs.dynamicworkflow.common.constant;

/**
 * What a link in a workflow screen leads to.
 */
public enum LinkType {
    CONTACT_US("CONTACT_US"),
    HAVING_TROUBLE("HAVING_TROUBLE"),
    MANAGE_PAYMENT_ACCOUNT("MANAGE_PAYMENT_ACCOUNT"),
    REPORT_LOST_STOLEN("REPORT_LOST_STOLEN");

    private final String type;

    LinkType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * The link kind for a link type, or null for an unknown one.
     */
    public static LinkType get(String key) {
        for (LinkType value : values()) {
            if (value.type.equalsIgnoreCase(key)) {
                return value;
            }
        }
        return null;
    }
}
