package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

/**
 * The failure that HavingTroubleActivity catches around its steps.
 */
public class HavingTroubleActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
