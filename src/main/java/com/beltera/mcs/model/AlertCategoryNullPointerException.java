package com.beltera.mcs.model;

/**
 * The failure that AlertCategoryNullPointerException catches around its steps.
 */
public class AlertCategoryNullPointerException extends NullPointerException {
}
