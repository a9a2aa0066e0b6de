package com.beltera.mcs.dcs.cardissuance.views.activity.termsandconditions;

/**
 * The failure that TermsAndConditionsActivity catches around its steps.
 */
public class TermsAndConditionsActivity$IOException extends RuntimeException {
}
