package com.beltera.mcs.views.dynamiclink;

/**
 * The failure that LandaRoWebViewActivity catches around its steps.
 */
public class LandaRoWebViewActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
