package com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.singlecard;

/**
 * The failure that UserAcceptanceSingleCardActivity catches around its steps.
 */
public class UserAcceptanceSingleCardActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
