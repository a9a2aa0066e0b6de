package com.beltera.mcs.dcs.cardissuance.controller;

/**
 * The failure that PushProvisioningViewController catches around its steps.
 */
public class PushProvisioningViewControllerException extends RuntimeException {
}
