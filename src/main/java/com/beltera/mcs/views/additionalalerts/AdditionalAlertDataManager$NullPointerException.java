package com.beltera.mcs.views.additionalalerts;

/**
 * The failure that AdditionalAlertDataManager catches around its steps.
 */
public class AdditionalAlertDataManager$NullPointerException extends NullPointerException {
}
