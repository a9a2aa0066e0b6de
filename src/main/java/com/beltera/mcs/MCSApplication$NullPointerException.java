package com.beltera.mcs;

/**
 * The failure that MCSApplication catches around its steps.
 */
public class MCSApplication$NullPointerException extends NullPointerException {
}
