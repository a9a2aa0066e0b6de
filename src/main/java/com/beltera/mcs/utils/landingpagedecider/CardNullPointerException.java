package com.beltera.mcs.utils.landingpagedecider;

/**
 * The failure that CardNullPointerException catches around its steps.
 */
public class CardNullPointerException extends NullPointerException {
}
