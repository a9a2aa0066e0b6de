package com.beltera.mcs.views.dynamiclink;

/**
 * The failure that DynamicLinkManager catches around its steps.
 */
public class DynamicLinkManager$ParseException extends RuntimeException {
}
