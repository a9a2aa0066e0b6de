package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

/**
 * The failure that ConfirmDOBActivity catches around its steps.
 */
public class ConfirmDOBActivity$IOException extends RuntimeException {
}
