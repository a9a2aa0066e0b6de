package com.beltera.mcs.dcs.cardissuance.views.utils;

/**
 * The failure the classes of this package catch around their steps.
 */
public class DcsDialogException extends RuntimeException {
}
