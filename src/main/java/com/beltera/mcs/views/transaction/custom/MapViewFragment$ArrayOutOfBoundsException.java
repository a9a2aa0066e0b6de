package com.beltera.mcs.views.transaction.custom;

/**
 * The failure that MapViewFragment catches around its steps.
 */
public class MapViewFragment$ArrayOutOfBoundsException extends RuntimeException {
}
