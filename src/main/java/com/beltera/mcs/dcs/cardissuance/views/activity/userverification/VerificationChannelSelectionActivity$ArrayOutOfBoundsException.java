package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

/**
 * The failure that VerificationChannelSelectionActivity catches around its steps.
 */
public class VerificationChannelSelectionActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
