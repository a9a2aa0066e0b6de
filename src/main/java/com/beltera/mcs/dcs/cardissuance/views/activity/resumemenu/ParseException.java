package com.beltera.mcs.dcs.cardissuance.views.activity.resumemenu;

/**
 * The failure the screens of this package catch around their steps.
 */
public class ParseException extends RuntimeException {
}
