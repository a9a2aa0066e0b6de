package com.beltera.mcs.dcs.cardissuance.views.activity.useridentification;

/**
 * The failure that UserIdentificationActivity catches around its steps.
 */
public class UserIdentificationActivity$IOException extends RuntimeException {
}
