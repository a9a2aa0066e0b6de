package com.beltera.mcs.dcs.cardissuance.manager;

/**
 * The steps of a card issuance journey, as the server names the next process to run.
 */
public enum JourneyType {
    START("START"),
    HOME_ADDRESS_VERIFICATION("HOME_ADDRESS_VERIFICATION"),
    RISK_ASSESSMENT("RISK_ASSESSMENT"),
    PRODUCT_DUPLICATE_DETECTION("PRODUCT_DUPLICATE_DETECTION"),
    USER_VERIFICATION("USER_VERIFICATION"),
    CREDIT_CHECK("CREDIT_CHECK"),
    CREDIT_DECISIONING("CREDIT_DECISIONING"),
    LOGIN_CREATION("LOGIN_CREATION"),
    USER_ACCEPTANCE("USER_ACCEPTANCE"),
    USER_IDENTIFICATION("USER_IDENTIFICATION"),
    PRODUCT("PRODUCT"),
    CUSTOMER_INFORMATION("CUSTOMER_INFORMATION"),
    TERMS_AND_CONDITIONS("TERMS_AND_CONDITIONS"),
    E_SIGNATURE("E_SIGNATURE"),
    PUSH_PROVISIONING("PUSH_PROVISIONING"),
    INSTANT_ISSUANCE("INSTANT_ISSUANCE"),
    CLOSING_PAGE("CLOSING_PAGE"),
    END("END");

    private final String value;

    JourneyType(String value) {
        this.value = value;
    }

    public String getString() {
        return value;
    }

    /**
     * The step the server names, or null for a name no step has.
     */
    public static JourneyType fromString(String value) {
        for (JourneyType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
