/*
 * Maps each analytics parameter constant to a fixed string, which getValue and toString both
 * return; format substitutes arguments for "@" markers.
 */
package com.banking.bankinglibrary.analytics;

import java.util.regex.Matcher;

public enum IfsAppParameter {
    DESTINATION("Destination"),
    DESTINATION_BASE_NOT_AVAILABLE("@: Not available for user"),
    DESTINATION_SSO_VALUE("SSO @: @"),
    DESTINATION_SSO_NOT_AVAILABLE("SSO @: Not available for user"),
    MEDIUM("Medium"),
    QUICK_LINK_NAME("QuickLinkName"),
    NAVIGATED("navigated");

    private final String parameter;

    IfsAppParameter(String parameter) {
        this.parameter = parameter;
    }

    // Fills the "@" placeholders in order with the given arguments
    public String format(final String... args) {
        String temp = parameter;
        // quoteReplacement keeps "$" or "\" in an argument literal; surplus arguments are ignored
        // and unfilled markers stay, e.g. DESTINATION_SSO_VALUE.format("Pay", "on") gives "SSO
        // Pay: on".
        for (String arg : args)
            temp = temp.replaceFirst("@", Matcher.quoteReplacement(arg));
        return temp;
    }

    public String getValue() {
        return parameter;
    }

    @Override
    public String toString() {
        return parameter;
    }
}
