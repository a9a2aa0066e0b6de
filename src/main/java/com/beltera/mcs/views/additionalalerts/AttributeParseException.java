package com.beltera.mcs.views.additionalalerts;

/**
 * The failure the classes of this package catch around their steps.
 */
public class AttributeParseException extends RuntimeException {
}
