package com.beltera.mcs.views.customruntimeviews;

/**
 * The failure the classes of this package catch around their steps.
 */
public class TitleBarImageViewException extends RuntimeException {
}
