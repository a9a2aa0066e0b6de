package com.beltera.mcs.model;

/**
 * The failure that OndotFraudAlertParseException catches around its steps.
 */
public class OndotFraudAlertParseException extends RuntimeException {
}
