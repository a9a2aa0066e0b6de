package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

/**
 * The failure that ConfirmSSNActivity catches around its steps.
 */
public class ConfirmSSNActivity$IOException extends RuntimeException {
}
