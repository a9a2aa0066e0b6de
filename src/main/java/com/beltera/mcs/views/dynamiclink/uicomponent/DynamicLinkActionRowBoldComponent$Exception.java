package com.beltera.mcs.views.dynamiclink.uicomponent;

/**
 * The failure that DynamicLinkActionRowBoldComponent catches around its steps.
 */
public class DynamicLinkActionRowBoldComponent$Exception extends RuntimeException {
}
