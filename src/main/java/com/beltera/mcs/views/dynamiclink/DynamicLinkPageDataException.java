package com.beltera.mcs.views.dynamiclink;

/**
 * The failure the classes of this package catch around their steps.
 */
public class DynamicLinkPageDataException extends RuntimeException {
}
