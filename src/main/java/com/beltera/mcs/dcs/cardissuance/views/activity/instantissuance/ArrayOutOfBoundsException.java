package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance;

/**
 * The failure the screens of this package catch around their steps.
 */
public class ArrayOutOfBoundsException extends RuntimeException {
}
