package com.beltera.mcs.views.additionalalerts;

/**
 * The failure that AdditionalAlertsActivity catches around its steps.
 */
public class AdditionalAlertsActivity$IOException extends RuntimeException {
}
