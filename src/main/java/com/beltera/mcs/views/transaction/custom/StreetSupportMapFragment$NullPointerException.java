package com.beltera.mcs.views.transaction.custom;

/**
 * The failure that StreetSupportMapFragment catches around its steps.
 */
public class StreetSupportMapFragment$NullPointerException extends RuntimeException {
}
