package com.beltera.mcs.dcs.cardissuance.controller;

/**
 * The failure that InstantIssuanceViewController catches around its steps.
 */
public class InstantIssuanceViewControllerIOException extends RuntimeException {
}
