package com.beltera.mcs.views.deeplink;

/**
 * The failure the classes of this package catch around their steps.
 */
public class DeepLinkHandlerException extends RuntimeException {
}
