package com.beltera.mcs.views.dynamiclink.uicomponent;

/**
 * The failure that DynamicLinkActionRowComponent catches around its steps.
 */
public class DynamicLinkActionRowComponent$NullPointerException extends NullPointerException {
}
