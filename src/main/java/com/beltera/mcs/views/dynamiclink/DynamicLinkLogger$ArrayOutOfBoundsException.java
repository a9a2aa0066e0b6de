package com.beltera.mcs.views.dynamiclink;

/**
 * The failure that DynamicLinkLogger catches around its steps.
 */
public class DynamicLinkLogger$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
