package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.singlecard;

/**
 * The failure that InstantIssuanceSingleCardActivity catches around its steps.
 */
public class InstantIssuanceSingleCardActivity$IOException extends RuntimeException {
}
