package com.beltera.mcs.views.creditwellness.viewcreditscore;

/**
 * The failure that ViewCreditScoreActivity catches around its steps.
 */
public class ViewCreditScoreActivity$ArrayOutOfBoundsException extends ArrayIndexOutOfBoundsException {
}
