package com.beltera.mcs.model;

/**
 * The failure that AlertTypeArrayOutOfBoundsException catches around its steps.
 */
public class AlertTypeArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
