package com.beltera.mcs.dynamicworkflow.common.constant;

/**
 * The kinds of state parameter, each drawn by its own view creator.
 */
public enum StateParameterType {
    BOLD_LABEL("BOLD_LABEL"),
    BOXED_TEXT("BOXED_TEXT"),
    BUTTON("BUTTON"),
    CARD_ENTRY("CARD_ENTRY"),
    CARD_NUMBER("CARD_NUMBER"),
    DATA_LABEL("DATA_LABEL"),
    HIDDEN("HIDDEN"),
    HTML_CONTENT("HTML_CONTENT"),
    HYBRID_LINK("HYBRID_LINK"),
    ICON("ICON"),
    INFO_LABEL("INFO_LABEL"),
    LABEL("LABEL"),
    OPTION_LIST("OPTION_LIST"),
    POPUP_CONTENT("POPUP_CONTENT"),
    SECTION_LABEL("SECTION_LABEL"),
    SPINNER("SPINNER"),
    SUBMIT_BUTTON("SUBMIT_BUTTON"),
    TEXT("TEXT"),
    TRAVEL_DESTINATION_CONTROL("TRAVEL_DESTINATION_CONTROL");

    private final String type;

    StateParameterType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * The kind for a parameter type, or null for a type with no view.
     */
    public static StateParameterType get(String key) {
        for (StateParameterType value : values()) {
            if (value.type.equalsIgnoreCase(key)) {
                return value;
            }
        }
        return null;
    }
}
